/*
 * Keeps a SavedImagesAdapter's selection count, the item's checked flag and the select-all button
 * in step with one row's checkbox after each tap.
 */
package app.ui;

import android.view.View;

import models.SavedImage;

public final class SelectionCheckListener implements View.OnClickListener {
    public final SavedImagesAdapter.SavedViewHolder holder;
    public final SavedImage item;
    public final SavedImagesAdapter owner;

    public SelectionCheckListener(SavedImagesAdapter owner, SavedImagesAdapter.SavedViewHolder holder, SavedImage item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SavedImagesAdapter owner = this.owner;
        SavedImagesAdapter.SavedViewHolder holder = this.holder;
        SavedImage item = this.item;
        if (holder.checkBox.isChecked()) {
            owner.selectedCount++;
            // Select-all is ticked only when the count reaches the list size; for example, the
            // fifth tick in a list of five.
            if (owner.selectedCount == owner.items.size()) {
                owner.selectAllButton.setChecked(true);
            }
            item.checked = true;
        } else {
            owner.selectedCount--;
            item.checked = false;
            // Any untick clears select-all, since at least one item is now unchecked.
            owner.selectAllButton.setChecked(false);
        }
        owner.selectAllButton.setText(new StringBuilder().append("Selected ").append(owner.selectedCount).toString());
    }
}
