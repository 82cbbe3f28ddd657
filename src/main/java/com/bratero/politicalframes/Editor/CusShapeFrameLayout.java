/*
 * Clips its children to a mask. dispatchDraw draws the children into an offscreen layer, then
 * draws a cached bitmap of the mask over them with a paint whose xfermode defaults to DST_IN, so
 * only the mask's opaque pixels keep the children. The mask bitmap is built lazily at the view's
 * size and is dropped on a size change or a new mask, so the next draw rebuilds it.
 */
package com.bratero.politicalframes.Editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ui.support.StyleableAttrs;

/**
 * A FrameLayout whose children show only where its mask drawable is opaque (or, with another
 * porterduffxfermode, as that mode combines them). Without a mask it draws as a plain FrameLayout.
 */
public class CusShapeFrameLayout extends FrameLayout {
    public Drawable maskDrawable;
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap maskBitmap;

    public CusShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        PorterDuff.Mode mode = PorterDuff.Mode.DST_IN;
        if (attrs != null) {
            // Index 0 is antialiasing (default true), 1 is the mask drawable, and 2 is the name of
            // a PorterDuff.Mode constant.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.maskViewAttrs);
            maskPaint.setAntiAlias(a.getBoolean(0, true));
            maskDrawable = a.getDrawable(1);
            String modeName = a.getString(2);
            if (modeName != null) {
                // valueOf needs an exact enum constant name such as "SRC_IN"; any other string
                // throws IllegalArgumentException.
                mode = PorterDuff.Mode.valueOf(modeName);
            }
            a.recycle();
        }
        maskPaint.setXfermode(new PorterDuffXfermode(mode));
    }

    public void setMaskDrawable(Drawable drawable) {
        this.maskDrawable = drawable;
        this.maskBitmap = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maskBitmap = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A zero width or height would make createBitmap throw, so the view draws unmasked
        // instead.
        if (maskDrawable == null || getWidth() == 0 || getHeight() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            maskDrawable.setBounds(0, 0, getWidth(), getHeight());
            maskDrawable.draw(new Canvas(maskBitmap));
        }
        // saveLayer isolates the children, so the xfermode combines the mask only with them and
        // not with what the parent already drew.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
    }
}
