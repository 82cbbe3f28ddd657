/*
 * Drives a ZoomableFrameLayout from touch events: toggles a double-tap zoom, pans the content when
 * it is zoomed past 1.2, and forwards every event to the scale detector. Mode, scale and offsets
 * live in the layout's fields, so they persist between events. When dragging or zooming, the
 * offsets are clamped and applied to the child.
 */
package app.ui2;

import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.bratero.politicalframes.CustomUi.ZoomableFrameLayout;

import java.util.Objects;

public final class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomableFrameLayout zoomView;
    public final ScaleGestureDetector scaleDetector;

    public ZoomTouchListener(ZoomableFrameLayout zoomView, ScaleGestureDetector scaleDetector) {
        this.zoomView = zoomView;
        this.scaleDetector = scaleDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ZoomableFrameLayout zoomView = this.zoomView;
        ScaleGestureDetector scaleDetector = this.scaleDetector;
        Objects.requireNonNull(zoomView);
        // mode: 1 = idle, 2 = dragging, 3 = zooming
        switch (event.getAction() & 255) {
            case 0:
                // a second touch within 300 ms toggles the double-tap zoom
                if (zoomView.tapPending && System.currentTimeMillis() - zoomView.lastTapTime <= 300) {
                    // A zoomed view goes back to scale 1.0; otherwise the scale doubles, for
                    // example from 1.5 to 3.0.
                    if (zoomView.zoomed) {
                        zoomView.scale = 1.0f;
                        zoomView.zoomed = false;
                    } else {
                        zoomView.scale *= 2.0f;
                        zoomView.zoomed = true;
                    }
                    // Mode 3 makes the transform block below apply the new scale on this same
                    // event. Clearing tapPending stops a third quick tap from toggling again.
                    zoomView.mode = 3;
                    zoomView.tapPending = false;
                    break;
                } else {
                    if (zoomView.scale > 1.2f) {
                        zoomView.mode = 2;
                        // Subtracting the last offset lets a new drag continue from it. With
                        // prevDx 40 and a touch at x 100, startX is 60, so a move to 130 gives dx
                        // 70.
                        zoomView.startX = event.getX() - zoomView.prevDx;
                        zoomView.startY = event.getY() - zoomView.prevDy;
                    }
                    zoomView.tapPending = true;
                    zoomView.lastTapTime = System.currentTimeMillis();
                    break;
                }
            case 1:
                Log.i("ZoomableFrameLayout", "UP");
                zoomView.mode = 1;
                // Saves the offset so the next drag starts from where this one ended.
                zoomView.prevDx = zoomView.dx;
                zoomView.prevDy = zoomView.dy;
                break;
            case 2:
                if (zoomView.mode == 2) {
                    zoomView.dx = event.getX() - zoomView.startX;
                    zoomView.dy = event.getY() - zoomView.startY;
                    break;
                }
                break;
            case 5:
                zoomView.mode = 3;
                break;
            case 6:
                zoomView.mode = 1;
                break;
        }
        scaleDetector.onTouchEvent(event);
        if ((zoomView.mode == 2 && zoomView.scale >= 1.2f) || zoomView.mode == 3) {
            // Stops the parent from intercepting the rest of the gesture while the content is
            // panned or zoomed.
            zoomView.getParent().requestDisallowInterceptTouchEvent(true);
            float maxDx = zoomView.getChild().getWidth() - (((float) zoomView.getChild().getWidth()) / zoomView.scale);
            // This equals width times (scale - 1) / 2. Width 1000 at scale 2 gives (1000 - 500) /
            // 2 * 2 = 500, while scale 1 gives 0, so no panning.
            maxDx = (maxDx / 2.0f) * zoomView.scale;
            float maxDy = zoomView.getChild().getHeight() - (((float) zoomView.getChild().getHeight()) / zoomView.scale);
            maxDy = (maxDy / 2.0f) * zoomView.scale;
            zoomView.dx = Math.min(Math.max(zoomView.dx, -maxDx), maxDx);
            zoomView.dy = Math.min(Math.max(zoomView.dy, -maxDy), maxDy);
            String str = "ZoomableFrameLayout";
            StringBuilder sb = new StringBuilder("Width: ");
            sb.append(zoomView.getChild().getWidth());
            sb.append(", scale ");
            sb.append(zoomView.scale);
            sb.append(", dx ");
            sb.append(zoomView.dx);
            sb.append(", max ");
            sb.append(maxDx);
            Log.i(str, sb.toString());
            zoomView.getChild().setScaleX(zoomView.scale);
            zoomView.getChild().setScaleY(zoomView.scale);
            zoomView.getChild().setTranslationX(zoomView.dx);
            zoomView.getChild().setTranslationY(zoomView.dy);
        }
        // Returning true consumes every event, so the view's own onTouchEvent is not called.
        return true;
    }
}
