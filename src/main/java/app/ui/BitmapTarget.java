package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Puts a Bitmap delivered through a(...) into a BackgroundAdapter2 row's image. The adapter
 * argument is not kept.
 */
public class BitmapTarget extends z2.c_2 {
    public final BackgroundAdapter2.FreestyleViewHolder holder;

    @Override
    public void a(Object resource, a3.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.holder.image.setImageBitmap(bitmap);
    }

    /**
     * Does nothing, so the last bitmap stays shown.
     */
    @Override
    public void i(Drawable placeholder) {
    }

    public BitmapTarget(BackgroundAdapter2 adapter, BackgroundAdapter2.FreestyleViewHolder holder) {
        this.holder = holder;
    }
}
