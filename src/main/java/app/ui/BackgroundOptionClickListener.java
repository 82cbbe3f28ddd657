/*
 * Handles a tap on a background row. It reports the row's current adapter position to the
 * adapter's callback, stores that position as the selection and rebinds every row so the highlight
 * moves to the tapped row.
 */
package app.ui;

import android.view.View;

import java.util.Objects;

import models.BackgroundOption;

public final class BackgroundOptionClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final BackgroundAdapter.BackgroundViewHolder viewHolder;
    public final BackgroundOption option;

    public BackgroundOptionClickListener(BackgroundAdapter backgroundAdapter, BackgroundAdapter.BackgroundViewHolder viewHolder, BackgroundOption backgroundOption) {
        this.adapter = backgroundAdapter;
        this.viewHolder = viewHolder;
        this.option = backgroundOption;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs before selectedPosition is updated, so if it reads the adapter it
        // still sees the old selection.
        this.adapter.callback.onItemClick(viewHolder.getAdapterPosition());
        this.adapter.selectedPosition = this.viewHolder.getAdapterPosition();

        Objects.requireNonNull(this.option);
        // A full rebind is needed because two rows change colors: the one that was selected and
        // the one that now is.
        this.adapter.notifyDataSetChanged();
    }
}
