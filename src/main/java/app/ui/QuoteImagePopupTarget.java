package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import a3.b_2;
import z2.c_2;

/**
 * Like QuoteImageTarget, but reaches the thumbnail through the popup listener's holder.
 */
public class QuoteImagePopupTarget extends c_2 {
    public final QuotePopupListener popupListener;

    public QuoteImagePopupTarget(QuotePopupListener quotePopupListener) {
        this.popupListener = quotePopupListener;
    }

    @Override
    public void i(Drawable drawable){}

    @Override
    public void a(@NonNull Object resource, @Nullable b_2 transition) {
        // Only holds for requests made as bitmap loads.
        Bitmap bitmap = (Bitmap) resource;
        this.popupListener.holder.thumbnail.setImageBitmap(bitmap);
    }
}
