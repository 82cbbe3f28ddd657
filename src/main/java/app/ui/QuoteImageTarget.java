package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import a3.b_2;
import z2.c_2;

/**
 * A Glide target that puts the loaded resource into the holder's thumbnail.
 */
public class QuoteImageTarget extends c_2 {
    public final QuoteViewHolder holder;

    public QuoteImageTarget(QuotePopupListener quotePopupListener, QuoteViewHolder quoteViewHolder) {
        this.holder = quoteViewHolder;
    }

    @Override
    public void i(Drawable drawable){}

    @Override
    public void a(@NonNull Object resource, @Nullable b_2 transition) {
        // The cast assumes the request was made as a bitmap load; any other resource type throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        this.holder.thumbnail.setImageBitmap(bitmap);
    }
}
