/*
 * Long-press handler that puts a SavedImagesAdapter into selection mode with the pressed item
 * checked, shows the delete bar and updates the selected count label.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.bratero.politicalframes.Activities.SavedImageActivity;
import com.za.bannermaker.flexmaker.postermaker.R;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int position;

    public final SavedImagesAdapter owner;

    public ItemLongClickListener(SavedImagesAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        SavedImagesAdapter owner = this.owner;
        int item = this.position;
        owner.selecting = true;
        // The count is reset to zero and then raised to 1, so a long press always shows "Selected
        // 1", even if other items were already checked.
        owner.selectedCount = 0;
        owner.selectedCount = ++owner.selectedCount;
        owner.items.get(item).checked = true;
        // the delete bar is looked up in the owner's activity and kept on a fresh SavedImageActivity instance
        SavedImageActivity savedImageActivity = new SavedImageActivity();
        savedImageActivity.deleteLayout = (RelativeLayout) owner.activity.findViewById(R.id.layout_del_saved);
        savedImageActivity.deleteLayout.setVisibility(View.VISIBLE);
        owner.notifyDataSetChanged();
        owner.selectAllButton.setText(new StringBuilder().append("Selected ").append(owner.selectedCount).toString());
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
