package com.bratero.politicalframes.Editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import editing.DrawingView;

import overlay.OverlayView;

import ui.support.StyleableAttrs;

/**
 * Stacks the source image (id 1), the overlay (id 3) and the drawing view (id 2). They are added
 * in that order, so the drawing view is on top.
 */
public class PhotoEditorView extends RelativeLayout {
    public static final int DEFAULT_VISIBILITY = 0;

    /**
     * Initialised after super() returns, so getContext() is already available.
     */
    public SourceImageView sourceImage = new SourceImageView(getContext());
    public boolean clipSourceImage;

    public OverlayView overlayView;

    public DrawingView drawingView;

    public PhotoEditorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Assigns id 1 to the source image, which the other children's rules reference.
        // clipSourceImage is still false here, so the width wraps content.
        LayoutParams layoutParams = buildSourceLayoutParams(attributeSet);
        this.sourceImage.setOnImageChangedListener(sourceBitmap -> { });

         this.overlayView = new OverlayView(this.getContext());
         // 8 is View.GONE; the overlay starts hidden.
         this.overlayView.setVisibility(8);
         this.overlayView.setId(3);
         LayoutParams overlayParams = new LayoutParams(-1, -2);
         // RelativeLayout rules: 13 centres in the parent, 6 and 8 align top and bottom with view
         // 1.
         overlayParams.addRule(13, -1);
         overlayParams.addRule(6, 1);
         overlayParams.addRule(8, 1);

        this.drawingView = new DrawingView(this.getContext());
        this.drawingView.setVisibility(8);
        this.drawingView.setId(2);
        LayoutParams drawingLayoutParams = new LayoutParams(-2, -2);
        drawingLayoutParams.addRule(13, -1);
        drawingLayoutParams.addRule(6, 1);
        drawingLayoutParams.addRule(8, 1);
        // 5 and 7 also align left and right, so the drawing view matches the image bounds on all
        // four sides.
        drawingLayoutParams.addRule(5, 1);
        drawingLayoutParams.addRule(7, 1);
        this.addView(this.sourceImage, layoutParams);
         this.addView(this.overlayView, overlayParams);
        this.addView(this.drawingView, drawingLayoutParams);
    }

    public final LayoutParams buildSourceLayoutParams(AttributeSet attrs) {
        this.sourceImage.setId(1);
        this.sourceImage.setAdjustViewBounds(true);
        this.sourceImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (attrs != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.photoAttrs);
            Drawable imageSrc = a.getDrawable(0);
            if (imageSrc != null) {
                this.sourceImage.setImageDrawable(imageSrc);
            }
            a.recycle();
        }

        // -1 is MATCH_PARENT when clipping; otherwise -2, WRAP_CONTENT.
        int imageW = this.clipSourceImage ? -1 : -2;
        LayoutParams params = new LayoutParams(imageW, -2);
        params.addRule(13, -1);
        return params;
    }

    public DrawingView getDrawingView() {
        return this.drawingView;
    }

    public ImageView getSource() {
        return this.sourceImage;
    }

    public void setClipSourceImage(boolean clip) {
        this.clipSourceImage = clip;
        // Null attrs skip reloading the XML drawable; only the id, scaling and size are reapplied.
        LayoutParams sourceImageParams = this.buildSourceLayoutParams((AttributeSet)null);
        this.sourceImage.setLayoutParams(sourceImageParams);
    }
}
