package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts a Bitmap delivered through onResourceReady into a BackgroundAdapter2 row's image. The adapter
 * argument is not kept.
 */
public class BitmapTarget extends CustomTarget<Bitmap> {
    public final BackgroundAdapter2.FreestyleViewHolder holder;

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        this.holder.image.setImageBitmap(bitmap);
    }

    /**
     * Does nothing, so the last bitmap stays shown.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public BitmapTarget(BackgroundAdapter2 adapter, BackgroundAdapter2.FreestyleViewHolder holder) {
        this.holder = holder;
    }
}
