/*
 * A frame layout that keeps a pinch-zoom scale for its content. The constructor attaches a
 * ZoomTouchListener built around a ScaleGestureDetector, and that detector reports back to this
 * same object. The onScale callback folds each gesture step's factor into scale and clamps it to
 * the range 1.2 to 4.0. The public position, tap and mode fields hold state that the touch
 * listener can reach through the reference it is given.
 */
package com.bratero.politicalframes.CustomUi;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import app.ui2.ZoomTouchListener;

public class ZoomableFrameLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public static final int DEFAULT_STATE = 0;
    public int mode = 1;
    public float scale = 1.0f;
    public float lastScaleFactor = 0.0f;
    public float startX = 0.0f;
    public float startY = 0.0f;
    public float prevDx = 0.0f;
    public float prevDy = 0.0f;
    public float dx = 0.0f;
    public float dy = 0.0f;
    public boolean tapPending = false;
    public long lastTapTime = System.currentTimeMillis();
    public boolean zoomed = false;

    public ZoomableFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The detector is given this object as its listener, so scale gestures fed to it by the
        // touch listener arrive in onScale below.
        setOnTouchListener(new ZoomTouchListener(this, new ScaleGestureDetector(context, this)));
    }

    /**
     * Only the first child is returned, and the result is null when the layout has no children.
     */
    public final View getChild() {
        return getChildAt(0);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Log.i("ZoomableFrameLayout", "onScaleBegin");
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        Log.i("ZoomableFrameLayout", "onScale" + scaleFactor);
        // A step is applied when no factor is remembered or when it has the same sign as the
        // previous one. Otherwise the remembered factor is reset to zero and scale is left
        // unchanged for this event.
        if (this.lastScaleFactor == 0.0f || Math.signum(scaleFactor) == Math.signum(this.lastScaleFactor)) {
            this.scale *= scaleFactor;
            // For example, scale 3.5 times factor 1.3 gives 4.55, which is stored as 4.0. After
            // any applied step, scale is never below 1.2, even though it starts at 1.0.
            this.scale = Math.max(1.2f, Math.min(this.scale, 4.0f));
            this.lastScaleFactor = scaleFactor;
            return true;
        }
        this.lastScaleFactor = 0.0f;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        Log.i("ZoomableFrameLayout", "onScaleEnd");
    }
}
