/*
 * Glide target that sets a loaded bitmap on a SocialPostAdapter row's postImage; the adapter
 * argument is not kept.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ImageLoadListener extends com.bumptech.glide.request.target.CustomTarget {
    public final SocialPostAdapter.SocialPostViewHolder holder;

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        // With the raw type the resource arrives as Object, so the request must decode to a Bitmap
        // or this cast throws ClassCastException.
        Bitmap bitmap = (Bitmap)resource;
        this.holder.postImage.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public ImageLoadListener(SocialPostAdapter adapter, SocialPostAdapter.SocialPostViewHolder holder) {
        this.holder = holder;
    }
}
