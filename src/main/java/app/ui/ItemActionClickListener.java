/*
 * Click handler whose two stored objects get their types from mode. In mode 0 they are a
 * background listener, which must be a DialogQuoteHolder, and a background path. The path is
 * loaded through Glide into the quote row via a QuoteImageTarget and recorded on the quote, and
 * the chooser dialog is closed. In any other mode they are a SocialPostAdapter and its holder, and
 * the holder's position is reported to the adapter's callback.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import models.Quote;

public final class ItemActionClickListener implements View.OnClickListener {
    public final Object first, second;

    public final int mode;

    public ItemActionClickListener(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 applies the chosen background to the quote, any other mode reports the tapped position
        switch (mode) {
            default:
                SocialPostAdapter adapter = (SocialPostAdapter) first;
                SocialPostAdapter.SocialPostViewHolder holder = (SocialPostAdapter.SocialPostViewHolder) second;
                adapter.callback.onItemClick(holder.getAdapterPosition());
                return;
            case 0:
                BackgroundListAdapter.OnBackgroundClickListener listener = (BackgroundListAdapter.OnBackgroundClickListener) first;
                String backgroundPath = (String) second;
                DialogQuoteHolder quoteHolder = (DialogQuoteHolder) listener;
                QuotePopupListener popupListener = quoteHolder.popupListener;
                VideoRowHolder viewHolder = quoteHolder.quoteHolder;
                Quote quote = quoteHolder.quote;
                Dialog dialog = quoteHolder.dialog;
                RequestBuilder<Bitmap> request = Glide.with(popupListener.quoteAdapter.context).asBitmap().load(backgroundPath);
                request.into(new QuoteImageTarget(popupListener, viewHolder));
                // The quote fields are set as soon as the load starts, before the bitmap arrives,
                // so the quote already names the new image while it is still loading.
                quote.hasImage = true;
                quote.imagePath = backgroundPath;
                dialog.dismiss();
                return;
        }
    }
}
