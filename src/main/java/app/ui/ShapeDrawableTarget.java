package app.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import a3.b_2;
import z2.c_2;

/**
 * A Glide target that puts a drawable into a shape row's image.
 */
public class ShapeDrawableTarget extends c_2 {
    public final ShapeAdapter.ShapeViewHolder viewHolder;

    public ShapeDrawableTarget(ShapeAdapter shapeAdapter, ShapeAdapter.ShapeViewHolder shapeViewHolder) {
        this.viewHolder = shapeViewHolder;
    }

    @Override
    public void i(Drawable drawable){}

    @Override
    public void a(@NonNull Object resource, @Nullable b_2 transition) {
        Drawable drawable = (Drawable) resource;
        // Any request type other than a drawable fails on the cast above.
        this.viewHolder.shapeImage.setImageDrawable(drawable);
    }
}
