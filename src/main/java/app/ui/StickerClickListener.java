/*
 * Passes a sticker row tap to the adapter's callback, using the holder's adapter position read at
 * click time. That position can be -1 (NO_POSITION) if the row is being removed.
 */
package app.ui;

import android.view.View;

public final class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final StickerAdapter.StickerViewHolder viewHolder;

    public StickerClickListener(StickerAdapter sticker, StickerAdapter.StickerViewHolder stickerViewHolder) {
        this.adapter = sticker;
        this.viewHolder = stickerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.callback.onItemClick(this.viewHolder.getAdapterPosition());
    }
}
