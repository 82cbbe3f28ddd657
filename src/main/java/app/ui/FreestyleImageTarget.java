package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Glide target that puts the loaded bitmap into a freestyle cell.
 */
public class FreestyleImageTarget extends z2.c_2 {
    public final FreestyleAdapter.FreestyleViewHolder holder;


    public FreestyleImageTarget(FreestyleAdapter adapter, FreestyleAdapter.FreestyleViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void a(Object resource, a3.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        holder.image.setImageBitmap(bitmap);
    }

    /**
     * Nothing is cleared when the load is reset.
     */
    @Override
    public void i(Drawable placeholder) {

    }
}
