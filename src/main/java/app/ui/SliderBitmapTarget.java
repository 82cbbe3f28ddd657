package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import models.AssetItem;

public class SliderBitmapTarget extends z2.c_2 {
    public final PartyCardAdapter.FrameViewHolder holder;
    public final AssetItem item;

    public SliderBitmapTarget(PartyCardAdapter sliderAdapter, PartyCardAdapter.FrameViewHolder frameViewHolder, AssetItem assetItem) {
        this.holder = frameViewHolder;
        this.item = assetItem;
    }

    @Override
    public void i(Drawable drawable) {

    }

    /**
     * Sets the bitmap first. The overlay height is copied in a layout callback because the image's
     * new height is not measured yet.
     */
    @Override
    public void a(Object resource, a3.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.holder.image.setImageBitmap(bitmap);

        this.holder.image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewHeightLayoutListener(this));

    }
}
