/*
 * Handles touches on one layer's root view. It feeds each event to a GestureDetector for tap and
 * long press, and drives a TouchTransform for drag and pinch. item must be set before touches
 * arrive, as EditorItem's constructor does; while it is null, taps and long presses do nothing and
 * the listener gets a null type. The owner's listener is read at each event, so a listener set
 * later still applies.
 */
package editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bratero.politicalframes.Editor.MagicZTextView;

import layers.EditableLayer;

/**
 * Touch handling of one layer: a tap selects it, a long press on a text layer asks for its text to
 * be edited, one finger moves it, two fingers scale and rotate it.
 */
public class LayerTouchListener implements View.OnTouchListener {
    public final EditableLayer owner;
    /**
     * When false, a second finger neither scales nor rotates, and drags follow the first finger.
     */
    public final boolean pinchScalable;
    public EditorItem item;
    public final GestureDetector gestureDetector;

    /**
     * Holds the last point and the pinch baseline for this layer only.
     */
    private final TouchTransform transform = new TouchTransform();

    public LayerTouchListener(EditableLayer owner, boolean pinchScalable) {
        this.owner = owner;
        this.pinchScalable = pinchScalable;
        this.gestureDetector = new GestureDetector(owner.context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (item != null) {
                    LayerTouchListener.this.owner.select(item);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (item == null) {
                    return;
                }
                // Null for image and sticker layers, so a long press on them asks for nothing.
                MagicZTextView textView = LayerTouchListener.this.owner.getTextView(item.rootView);
                EditorListener listener = LayerTouchListener.this.owner.listener;
                if (textView != null && listener != null) {
                    listener.onTextInputRequested(item.rootView, textView.getText().toString(), textView.getCurrentTextColor());
                }
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector gets a copy mapped through the view's matrix, so tap distances are measured
        // in parent space even while the view moves under the finger; the original stays unchanged
        // for the switch below.
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(view.getMatrix());
        gestureDetector.onTouchEvent(parentEvent);
        parentEvent.recycle();

        EditorListener listener = owner.listener;
        ViewType type = item != null ? item.getViewType() : null;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                transform.start(view, event);
                // Raises the layer in the parent's drawing order only; addedViews keeps add order,
                // so undo still follows add order.
                view.bringToFront();
                if (listener != null) {
                    listener.onLayerTouchStarted(type);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch, and a third finger starts nothing.
                if (pinchScalable && event.getPointerCount() == 2) {
                    transform.startPinch(view, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                transform.move(view, event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger starts a new move only after a fresh touch.
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the pinch so that the next touch starts as a plain drag.
                transform.end();
                if (listener != null) {
                    listener.onLayerTouchEnded(type);
                }
                break;
        }
        // Returning true on ACTION_DOWN keeps the rest of the gesture on this layer instead of the
        // views beneath.
        return true;
    }
}
