package editor;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bratero.politicalframes.Editor.MagicZTextView;

import layers.EditableLayer;

/**
 * Touch handling of one layer: a tap selects it, a long press on a text layer asks for its text to
 * be edited, one finger moves it, two fingers scale and rotate it.
 */
public class LayerBounds implements View.OnTouchListener {
    public static final float MIN_SCALE = 0.5f;
    public static final float MAX_SCALE = 10f;

    public final EditableLayer owner;
    public final boolean pinchScalable;
    public EditorItem item;
    public final GestureDetector gestureDetector;

    private float lastX, lastY;
    private float startDistance, startAngle, startScale, startRotation;
    private boolean pinching;

    public LayerBounds(EditableLayer owner, boolean pinchScalable) {
        this.owner = owner;
        this.pinchScalable = pinchScalable;
        this.gestureDetector = new GestureDetector(owner.context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (item != null) {
                    LayerBounds.this.owner.select(item);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (item == null) {
                    return;
                }
                MagicZTextView textView = LayerBounds.this.owner.getTextView(item.rootView);
                EditorListener listener = LayerBounds.this.owner.listener;
                if (textView != null && listener != null) {
                    listener.onTextInputRequested(item.rootView, textView.getText().toString(), textView.getCurrentTextColor());
                }
            }
        });
    }

    /** The point of the event's pointer in the parent's coordinates. */
    private static float[] toParent(View view, MotionEvent event, int pointer) {
        float[] point = {event.getX(pointer), event.getY(pointer)};
        Matrix matrix = view.getMatrix();
        matrix.mapPoints(point);
        return point;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(view.getMatrix());
        gestureDetector.onTouchEvent(parentEvent);
        parentEvent.recycle();

        EditorListener listener = owner.listener;
        ImageSource type = item != null ? item.getViewType() : null;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] p = toParent(view, event, 0);
                lastX = p[0];
                lastY = p[1];
                pinching = false;
                view.bringToFront();
                if (listener != null) {
                    listener.onEditorItemReleased(type);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                if (pinchScalable && event.getPointerCount() == 2) {
                    float[] a = toParent(view, event, 0);
                    float[] b = toParent(view, event, 1);
                    startDistance = (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
                    startAngle = (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                    lastX = (a[0] + b[0]) / 2;
                    lastY = (a[1] + b[1]) / 2;
                    pinching = startDistance > 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2) {
                    float[] a = toParent(view, event, 0);
                    float[] b = toParent(view, event, 1);
                    float distance = (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
                    float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, startScale * distance / startDistance));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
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
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger starts a new move only after a fresh touch.
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                if (listener != null) {
                    listener.onItemLongPressed(type);
                }
                break;
        }
        return true;
    }
}
