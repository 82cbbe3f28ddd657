/*
 * Glide target that sets a decoded frame icon into a PartyCardAdapter row and then waits for the
 * next layout pass. On that pass, ViewHeightLayoutListener reads the image's laid-out height to
 * size the lock overlay. The target keeps the holder and the AssetItem so that listener can reach
 * both.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import models.AssetItem;

public class SliderBitmapTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final PartyCardAdapter.FrameViewHolder holder;
    public final AssetItem item;

    public SliderBitmapTarget(PartyCardAdapter sliderAdapter, PartyCardAdapter.FrameViewHolder frameViewHolder, AssetItem assetItem) {
        this.holder = frameViewHolder;
        this.item = assetItem;
    }

    /**
     * Does nothing, so the image keeps the bitmap after the request is cleared.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.holder.image.setImageBitmap(bitmap);

        // The height is only known after layout, so it is read in a one-shot global layout
        // listener rather than here.
        this.holder.image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewHeightLayoutListener(this));

    }
}
