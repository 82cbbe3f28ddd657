package app.ui;

import android.graphics.drawable.Drawable;

public class PartyFrameDrawableTarget extends z2.c_2 {
    public final OptionsAdapter.OptionViewHolder holder;

    public PartyFrameDrawableTarget(OptionsAdapter optionsAdapter, OptionsAdapter.OptionViewHolder optionViewHolder) {
        this.holder = optionViewHolder;
    }

    @Override
    public void i(Drawable drawable) {

    }

    /**
     * The resource is cast to Drawable, so this target needs a drawable load. It only sets the
     * option icon.
     */
    @Override
    public void a(Object resource, a3.b_2 transition) {
        Drawable bitmap = (Drawable) resource;
        holder.icon.setImageDrawable(bitmap);

    }
}
