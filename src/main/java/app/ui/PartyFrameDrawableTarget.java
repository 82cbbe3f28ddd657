/*
 * Glide target that puts a loaded Drawable into an OptionsAdapter row's icon view; the adapter
 * argument is not kept.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public class PartyFrameDrawableTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final OptionsAdapter.OptionViewHolder holder;

    public PartyFrameDrawableTarget(OptionsAdapter optionsAdapter, OptionsAdapter.OptionViewHolder optionViewHolder) {
        this.holder = optionViewHolder;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    /**
     * Runs once the drawable is ready. Because onLoadCleared does nothing, the icon keeps this
     * drawable after the request is cleared.
     */
    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable bitmap = (Drawable) resource;
        holder.icon.setImageDrawable(bitmap);

    }
}
