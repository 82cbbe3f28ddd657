/*
 * A relative layout that builds three children in code: the source image (id 1), an overlay view
 * (id 3) and a drawing view (id 2). They are added in that order, so later ones draw on top. The
 * overlay and drawing views start GONE and are placed by rules that refer to id 1, so they follow
 * wherever the image lays out. buildSourceLayoutParams sets up the image and its params, and
 * setClipSourceImage reruns it to switch between full width and content width.
 */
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

public class PhotoEditorView extends RelativeLayout {
    public static final int DEFAULT_VISIBILITY = 0;

    /**
     * This is created in the field initializer, which runs after super(), so getContext() is
     * already available and the image exists before the constructor body uses it.
     */
    public SourceImageView sourceImage = new SourceImageView(getContext());
    public boolean clipSourceImage;

    public OverlayView overlayView;

    public DrawingView drawingView;

    public PhotoEditorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // clipSourceImage is still false at this point, so the image starts at WRAP_CONTENT width.
        LayoutParams layoutParams = buildSourceLayoutParams(attributeSet);
        this.sourceImage.setOnImageChangedListener(sourceBitmap -> { });

        this.overlayView = new OverlayView(this.getContext());
        // The overlay starts hidden.
        this.overlayView.setVisibility(GONE);
        this.overlayView.setId(3);
        // Width fills the parent, while top and bottom come from the image through the align
        // rules.
        LayoutParams overlayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Centred in the parent, top and bottom aligned with view 1.
        overlayParams.addRule(CENTER_IN_PARENT, TRUE);
        overlayParams.addRule(ALIGN_TOP, 1);
        overlayParams.addRule(ALIGN_BOTTOM, 1);

        this.drawingView = new DrawingView(this.getContext());
        this.drawingView.setVisibility(GONE);
        this.drawingView.setId(2);
        LayoutParams drawingLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        drawingLayoutParams.addRule(CENTER_IN_PARENT, TRUE);
        drawingLayoutParams.addRule(ALIGN_TOP, 1);
        drawingLayoutParams.addRule(ALIGN_BOTTOM, 1);
        // Left and right are aligned too, so the drawing view matches the image bounds on all
        // four sides.
        drawingLayoutParams.addRule(ALIGN_LEFT, 1);
        drawingLayoutParams.addRule(ALIGN_RIGHT, 1);
        // Adding order sets drawing order: the image is drawn first, then the overlay, then the
        // drawing view on top.
        this.addView(this.sourceImage, layoutParams);
        this.addView(this.overlayView, overlayParams);
        this.addView(this.drawingView, drawingLayoutParams);
    }

    public final LayoutParams buildSourceLayoutParams(AttributeSet attrs) {
        this.sourceImage.setId(1);
        this.sourceImage.setAdjustViewBounds(true);
        this.sourceImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // attrs is null when this is called from setClipSourceImage, so the XML drawable is
        // applied only at construction.
        if (attrs != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.photoAttrs);
            Drawable imageSrc = a.getDrawable(0);
            if (imageSrc != null) {
                this.sourceImage.setImageDrawable(imageSrc);
            }
            a.recycle();
        }

        // With clipping on, the image spans the parent's full width, and FIT_CENTER with
        // adjustViewBounds sets its height to keep the aspect ratio.
        int imageW = this.clipSourceImage ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        LayoutParams params = new LayoutParams(imageW, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT, TRUE);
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
        // Fresh params replace the image's current ones, so only the centring rule built there
        // applies afterwards.
        LayoutParams sourceImageParams = this.buildSourceLayoutParams((AttributeSet)null);
        this.sourceImage.setLayoutParams(sourceImageParams);
    }
}
