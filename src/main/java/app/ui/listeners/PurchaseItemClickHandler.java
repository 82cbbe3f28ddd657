/*
 * Opens a tapped frame from the view-party list in EditFrameActivity. When the item is locked and
 * the app is not ad-free, a full-screen purchase dialog is shown instead and the editor is not
 * opened. The dialog's close and purchase buttons each get their own listener, and the purchase
 * button plays an animation loaded from resources.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import app.listeners.DialogDismissNavigator;
import app.listeners.DismissClickListener;
import com.bratero.politicalframes.Activities.EditFrameActivity;
import com.bratero.politicalframes.Activities.ViewPartyActivity;
import com.bratero.politicalframes.Ads.AppControllerZ;
import com.za.bannermaker.flexmaker.postermaker.R;
import callbacks.ItemClickCallback;
import models.AssetItem;

/**
 * Purchase-aware click handler for the frames list on view-party. Premium items
 * show a purchase dialog unless {@code AppControllerZ.adFree} is set; everything
 * else opens the frame in {@link EditFrameActivity}.
 */
public final class PurchaseItemClickHandler implements ItemClickCallback {
    public final ViewPartyActivity host;

    /**
     * The tag argument is accepted but not stored.
     */
    public PurchaseItemClickHandler(ViewPartyActivity host, String tag) {
        this.host = host;
    }

    @Override
    public final void onItemClick(int index) {
        ViewPartyActivity host = this.host;
        // index must be a valid position in host.cards, otherwise get throws.
        AssetItem item = host.cards.get(index);
        if (item.locked && !AppControllerZ.adFree) {
            Activity activity = host.hostActivity;
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.purchase_dialog);
            dialog.setCancelable(true);
            // Width and height -1 are MATCH_PARENT, so the dialog fills the window, and
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ImageView closeBtn = dialog.findViewById(R.id.closeButton);
            Button purchaseBtn = dialog.findViewById(R.id.purchaseButton);
            closeBtn.setOnClickListener(new DismissClickListener(dialog, 2));
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.purchase_button_animation);
            purchaseBtn.startAnimation(animation);
            purchaseBtn.setOnClickListener(new DialogDismissNavigator(host, dialog, activity));
            dialog.show();
            // Returning here keeps a locked item from reaching the editor.
            return;
        }

        Intent intent = new Intent(host.hostContext, EditFrameActivity.class);
        intent.putExtra("catId", item.catId);
        intent.putExtra("frameType", item.frameType);
        // framePath is stored relative to the app's assets and gets the android_asset URL prefix
        // here.
        intent.putExtra("framePath", "file:///android_asset/" + item.framePath);
        intent.putExtra("catName", item.catName);
        intent.putExtra("imgGravity", item.imgGravity);
        intent.putExtra("isDashboard", false);
        host.hostContext.startActivity(intent);
    }
}
