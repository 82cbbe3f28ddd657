package app.ui;

import android.view.View;

public final class StickerClickListener2 implements View.OnClickListener {
    public final StickerAdapter2 adapter;
    public final StickerAdapter2.StickerViewHolder holder;

    public StickerClickListener2(StickerAdapter2 stickerAdapter2, StickerAdapter2.StickerViewHolder stickerViewHolder) {
        this.adapter = stickerAdapter2;
        this.holder = stickerViewHolder;
    }

    /**
     * holder.getAdapterPosition() is read on every click, not when the listener is created, and is passed to the
     * adapter's listener.
     */
    @Override
    public final void onClick(View view) {
        adapter.listener.onItemClick(holder.getAdapterPosition());
    }
}
