/*
 * Glide target that shows a loaded bitmap in a FreestyleAdapter holder's image view and puts the
 * placeholder back when the load is cleared. The adapter argument is not stored.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class FreestyleImageTarget extends CustomTarget<Bitmap> {
    public final FreestyleAdapter.FreestyleViewHolder holder;


    public FreestyleImageTarget(FreestyleAdapter adapter, FreestyleAdapter.FreestyleViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition transition) {
        Bitmap bitmap = resource;
        holder.image.setImageBitmap(bitmap);
    }

    /**
     * A cleared load's bitmap may be reused by Glide, so the cell lets go of it.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        // This runs when FreestyleAdapter clears the holder's previous target before starting a
        // new load.
        holder.image.setImageDrawable(placeholder);
    }
}
