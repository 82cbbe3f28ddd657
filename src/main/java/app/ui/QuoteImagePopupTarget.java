/*
 * A Glide target that puts a loaded bitmap into the thumbnail of the row held by a
 * QuotePopupListener, which uses it when moving to the next background. The request must be built
 * with asBitmap, since the resource is cast to Bitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class QuoteImagePopupTarget extends CustomTarget {
    public final QuotePopupListener popupListener;

    public QuoteImagePopupTarget(QuotePopupListener quotePopupListener) {
        this.popupListener = quotePopupListener;
    }

    @Override
    public void onLoadCleared(Drawable drawable){}

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.popupListener.holder.thumbnail.setImageBitmap(bitmap);
    }
}
