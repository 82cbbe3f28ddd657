/*
 * Reports a tap on a BackgroundAdapter2 row to that adapter's listener. The holder's adapter
 * position is read at click time, so it matches the row's current place.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final BackgroundAdapter2.FreestyleViewHolder holder;
    public final BackgroundAdapter2 owner;

    public ItemClickListener(BackgroundAdapter2 owner, BackgroundAdapter2.FreestyleViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BackgroundAdapter2 owner = this.owner;
        BackgroundAdapter2.FreestyleViewHolder holder = this.holder;
        owner.listener.onItemClick(holder.getAdapterPosition());
    }
}
