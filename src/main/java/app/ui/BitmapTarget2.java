/*
 * Glide target for a decoded Bitmap; it is built with an EventListAdapter but stores nothing, and
 * neither callback touches a view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapTarget2 extends CustomTarget<Bitmap> {
    public BitmapTarget2(EventListAdapter adapter) {
    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    /**
     * Glide calls this on the main thread once the bitmap has been decoded.
     */
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;

    }
}
