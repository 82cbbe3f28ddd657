/*
 * Reports the bitmap of each bitmap-backed drawable set on this image view to the registered
 * listener, after the view has taken it.
 */
package com.bratero.politicalframes.Editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The source image of a PhotoEditorView; tells its listener the bitmap each time the image changes.
 */
public class SourceImageView extends AppCompatImageView {
    public OnImageChangedListener onImageChangedListener;

    public SourceImageView(Context context) {
        super(context);
    }

    public void setOnImageChangedListener(OnImageChangedListener listener) {
        this.onImageChangedListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // setImageBitmap ends here too.
        super.setImageDrawable(drawable);
        // Null and non-bitmap drawables are not reported, so the listener only hears of bitmap
        // images.
        if (onImageChangedListener != null && drawable instanceof BitmapDrawable) {
            onImageChangedListener.onBitmapLoaded(((BitmapDrawable) drawable).getBitmap());
        }
    }

    public interface OnImageChangedListener {
        void onBitmapLoaded(Bitmap sourceBitmap);
    }
}
