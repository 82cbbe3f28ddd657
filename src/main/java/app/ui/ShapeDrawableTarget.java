/*
 * A Glide target that sets a loaded drawable as the icon of an EditorOptionsAdapter row. Only the
 * holder is kept, not the adapter argument. onLoadCleared does nothing, so after a clear the icon
 * keeps the last drawable instead of being blanked.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomTarget;

public class ShapeDrawableTarget extends CustomTarget<Drawable> {
    public final EditorOptionsAdapter.EditorOptionViewHolder viewHolder;

    public ShapeDrawableTarget(EditorOptionsAdapter shapeAdapter, EditorOptionsAdapter.EditorOptionViewHolder shapeViewHolder) {
        this.viewHolder = shapeViewHolder;
    }

    @Override
    public void onLoadCleared(Drawable drawable){}

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) resource;
        this.viewHolder.icon.setImageDrawable(drawable);
    }
}
