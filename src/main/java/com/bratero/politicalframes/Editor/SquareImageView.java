/*
 * An image view that measures itself as a square while square is set, and measures normally
 * otherwise. It also holds a bitmap that callers store and read through setBitmap and getBitmap.
 */
package com.bratero.politicalframes.Editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public Bitmap bitmap;
    public boolean square = false;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.square) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            boolean wMatchParent = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
            boolean hMatchParent = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
            // If exactly one side is EXACTLY, that side's size is used for both. For example,
            // width EXACTLY 300 with height AT_MOST 500 gives 300x300. Otherwise the smaller size
            // wins, so AT_MOST 400 by AT_MOST 250 gives 250x250.
            if (wMatchParent ^ hMatchParent) {
                width = wMatchParent ? width : height;
            } else {
                width = Math.min(width, height);
            }
            setMeasuredDimension(width, width);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Falls back to the drawable's bitmap when none is stored. It returns null if there is no
     * drawable or the view has no size yet, and the cast requires the drawable to be a
     * BitmapDrawable.
     */
    private Bitmap getBitmapResource() {
        if (this.bitmap == null) {
            Drawable d = this.getDrawable();
            if (d == null) {
                return null;
            }
            if (this.getWidth() == 0 || this.getHeight() == 0) {
                return null;
            }
            Bitmap b = ((BitmapDrawable)d).getBitmap();
            return b;
        }
        return this.bitmap;
    }

    /**
     * Returns only the stored bitmap, without the drawable fallback above.
     */
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSquare(boolean square) {
        this.square = square;
    }
}
