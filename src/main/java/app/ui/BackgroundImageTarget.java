/*
 * Receives a bitmap that Glide loaded for a BackgroundListAdapter row and shows it in that row's
 * image view. The adapter passed to the constructor is not stored.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BackgroundImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final BackgroundListAdapter.BackgroundViewHolder holder;

    public BackgroundImageTarget(BackgroundListAdapter adapter, BackgroundListAdapter.BackgroundViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        // The cast relies on the request being built with asBitmap, as BackgroundListAdapter
        // builds it.
        Bitmap bitmap = (Bitmap) resource;
        holder.image.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
