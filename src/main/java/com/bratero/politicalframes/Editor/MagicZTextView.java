/*
 * A text view that draws an outline around its glyphs. Stroke width, colour, join and miter come
 * either from styled XML attributes read in the constructor or from setStroke. onDraw paints the
 * text once as a stroke in the stroke colour, then again as a fill in the normal text colour on
 * top. While strokeColor is null, no outline pass happens.
 */
package com.bratero.politicalframes.Editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ui.support.StyleableAttrs;

public class MagicZTextView extends AppCompatTextView {
    public float strokeWidth;
    public Integer strokeColor;
    public Paint.Join strokeJoin;
    public float strokeMiter;

    public MagicZTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.shadowAttrs);
            // Stroke settings are read only when attribute index 8 is present. Otherwise
            // strokeColor stays null and no outline is drawn.
            if (array.hasValue(8)) {
                Paint.Join join = null;
                float width = (float)array.getDimensionPixelSize(11, 1);
                int color = array.getColor(8, -16777216);
                float miter = (float)array.getDimensionPixelSize(10, 10);
                int joinType = array.getInt(9, 0);
                // A join value outside 0 to 2 matches no case and leaves join null.
                switch(joinType) {
                    case 0:
                        join = Paint.Join.MITER;
                        break;
                    case 1:
                        join = Paint.Join.BEVEL;
                        break;
                    case 2:
                        join = Paint.Join.ROUND;
                }

                this.strokeWidth = width;
                this.strokeColor = color;
                this.strokeJoin = join;
                this.strokeMiter = miter;
            }
        }


    }

    /**
     * Turns the outline on with round joins and a miter of 10, then invalidates so the next onDraw
     * uses the new settings.
     */
    public void setStroke(float width, int color) {
        this.strokeWidth = width;
        this.strokeColor = color;
        this.strokeJoin = Paint.Join.ROUND;
        this.strokeMiter = 10.0F;
        this.invalidate();
    }

    public Integer getStrokeColor() {
        return this.strokeColor;
    }

    public Paint.Join getStrokeJoin() {
        return this.strokeJoin;
    }

    public float getStrokeMiter() {
        return this.strokeMiter;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int currentTextColor = this.getCurrentTextColor();
        if (this.strokeColor != null) {
            TextPaint paint = this.getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(this.strokeJoin);
            paint.setStrokeMiter(this.strokeMiter);
            // setTextColor is how the stroke colour reaches the paint used by the next
            // super.onDraw pass.
            this.setTextColor(this.strokeColor);
            paint.setStrokeWidth(this.strokeWidth);
            super.onDraw(canvas);
            // The style goes back to FILL before the last pass, so the solid text covers the inner
            // half of the stroke and only the outer part of the outline stays visible.
            paint.setStyle(Paint.Style.FILL);
        }
        // The colour saved at the start is restored, so the visible text colour is not changed by
        // the stroke pass.
        this.setTextColor(currentTextColor);
        super.onDraw(canvas);
    }

    // No-op.
    public void setBgColor(int color) {

    }
    public void setDrawBackground(boolean drawBackground) {

    }
}
