/*
 * A Glide target that puts a loaded bitmap into a quote row's thumbnail, holding that row
 * directly; the popup listener passed to the constructor is not kept. The resource is cast to
 * Bitmap, so requests must be built with asBitmap. When the load is cleared, nothing happens, so
 * the last image stays in place.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class QuoteImageTarget extends CustomTarget {
    public final VideoRowHolder holder;

    public QuoteImageTarget(QuotePopupListener quotePopupListener, VideoRowHolder quoteViewHolder) {
        this.holder = quoteViewHolder;
    }

    @Override
    public void onLoadCleared(Drawable drawable){}

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.holder.thumbnail.setImageBitmap(bitmap);
    }
}
