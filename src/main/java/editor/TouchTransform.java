package editor;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves a view with one finger, and scales (0.5 to 10) and rotates it with two, in its parent's
 * coordinates; the layers and the EditFrame user image share it.
 */
public class TouchTransform {
    /**
     * Both limits apply to the scale of a pinch, on both axes.
     */
    public static final float MIN_SCALE = 0.5f;
    public static final float MAX_SCALE = 10f;

    private float lastX, lastY;
    private float startDistance, startAngle, startScale, startRotation;
    private boolean pinching;

    /** The point of the event's pointer in the parent's coordinates. */
    private static float[] toParent(View view, MotionEvent event, int pointer) {
        // Event coordinates are in the view's own transformed space. Mapping by its matrix gives
        // parent coordinates, so deltas do not shrink with scale. At scale 2, a 10 px finger move
        // is 5 px locally but 10 px here.
        float[] point = {event.getX(pointer), event.getY(pointer)};
        Matrix matrix = view.getMatrix();
        matrix.mapPoints(point);
        return point;
    }

    /** The first finger is down: a move starts from here. */
    public void start(View view, MotionEvent event) {
        float[] p = toParent(view, event, 0);
        lastX = p[0];
        lastY = p[1];
        pinching = false;
    }

    /** A second finger is down: scale and rotation start from the two fingers. */
    public void startPinch(View view, MotionEvent event) {
        float[] a = toParent(view, event, 0);
        float[] b = toParent(view, event, 1);
        // The distance and angle between the fingers at the start are the base of scale and
        // rotation.
        startDistance = (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
        startAngle = (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
        startScale = view.getScaleX();
        startRotation = view.getRotation();
        // The midpoint becomes the move anchor, so translation follows the fingers' centre.
        lastX = (a[0] + b[0]) / 2;
        lastY = (a[1] + b[1]) / 2;
        // Two fingers on one point give distance 0, which would divide by zero in move, so no
        // pinch starts.
        pinching = startDistance > 0;
    }

    public void move(View view, MotionEvent event) {
        if (pinching && event.getPointerCount() >= 2) {
            float[] a = toParent(view, event, 0);
            float[] b = toParent(view, event, 1);
            float distance = (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
            float angle = (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
            // Scale is relative to the pinch start. At start scale 1, fingers going from 100 to
            // 250 px apart give 2.5. The result is clamped to 0.5 to 10.
            float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, startScale * distance / startDistance));
            view.setScaleX(scale);
            view.setScaleY(scale);
            // Fingers turning from 0° to 30° add 30° to the rotation at pinch start.
            view.setRotation(startRotation + angle - startAngle);
            float midX = (a[0] + b[0]) / 2;
            float midY = (a[1] + b[1]) / 2;
            view.setTranslationX(view.getTranslationX() + midX - lastX);
            view.setTranslationY(view.getTranslationY() + midY - lastY);
            lastX = midX;
            lastY = midY;
        } else if (!pinching) {
            float[] p = toParent(view, event, 0);
            view.setTranslationX(view.getTranslationX() + p[0] - lastX);
            view.setTranslationY(view.getTranslationY() + p[1] - lastY);
            lastX = p[0];
            lastY = p[1];
        }
    }

    public void end() {
        pinching = false;
    }
}
