package app.ui;

import android.view.View;

/**
 * Reports the holder's current position to the owner's callback on each tap.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemListAdapter.ItemViewHolder holder;
    public final ItemListAdapter owner;

    public ItemClickListener(ItemListAdapter owner, ItemListAdapter.ItemViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ItemListAdapter owner = this.owner;
        ItemListAdapter.ItemViewHolder holder = this.holder;
        owner.callback.onItemClick(holder.e());
    }
}
