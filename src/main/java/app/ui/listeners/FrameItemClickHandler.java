package app.ui.listeners;

import android.content.Intent;

import com.bratero.politicalframes.Activities.EditFrameActivity;
import com.bratero.politicalframes.Activities.ViewPartyActivity;
import callbacks.ItemClickCallback;
import models.AssetItem;

/**
 * Click handler for the frames list on view-party. Opens the tapped frame in
 * {@link EditFrameActivity} with the frame's data passed as intent extras.
 */
public final class FrameItemClickHandler implements ItemClickCallback {
    public final ViewPartyActivity host;

    /**
     * The tag is ignored.
     */
    public FrameItemClickHandler(ViewPartyActivity host, String tag) {
        this.host = host;
    }

    @Override
    public final void onItemClick(int index) {
        ViewPartyActivity host = this.host;
        // An index outside cards throws IndexOutOfBoundsException.
        AssetItem item = host.cards.get(index);
        Intent intent = new Intent(host.hostContext, EditFrameActivity.class);
        intent.putExtra("catId", item.catId);
        intent.putExtra("frameType", item.frameType);
        // The frame path is relative to the assets folder; the prefix turns it into an asset URL.
        intent.putExtra("framePath", "file:///android_asset/" + item.framePath);
        intent.putExtra("catName", item.catName);
        intent.putExtra("imgGravity", item.imgGravity);
        // Always false here, marking that the editor was opened from this list.
        intent.putExtra("isDashboard", false);
        host.hostContext.startActivity(intent);
    }
}
