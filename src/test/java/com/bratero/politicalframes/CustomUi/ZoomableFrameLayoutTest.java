/*
 * Checks under Robolectric that the zoomable frame around the preview image doubles its child's
 * scale on a double tap, and that a later drag moves the child only as far as the frame's edge.
 * The inflated layout is never attached to a window, so the test measures and lays it out by hand
 * at 1000 by 1000 px. Touches are single-pointer events sent through the touch helper.
 */
package com.bratero.politicalframes.CustomUi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomableFrameLayoutTest {

    /**
     * Builds a one-pointer event at (x, 100) with equal down and event times and dispatches it. It
     * then recycles the event so the pooled MotionEvent goes back for reuse.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 100f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void doubleTapZoomsThePreviewAndADragPansItNoFurtherThanItsEdge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dialog_layout_img_preview, null);
        View image = root.findViewById(R.id.iv_zoomable);
        ZoomableFrameLayout zoom = (ZoomableFrameLayout) image.getParent();
        zoom.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        zoom.layout(0, 0, 1000, 1000);

        // The first tap; its time is overwritten below so the next down counts as the second tap.
        touch(zoom, MotionEvent.ACTION_DOWN, 100f);
        touch(zoom, MotionEvent.ACTION_UP, 100f);
        zoom.lastTapTime = System.currentTimeMillis(); // the second tap follows at once, however slow the machine
        touch(zoom, MotionEvent.ACTION_DOWN, 100f);
        assertEquals(2f, image.getScaleX(), 0f);
        touch(zoom, MotionEvent.ACTION_UP, 100f);

        touch(zoom, MotionEvent.ACTION_DOWN, 100f);
        // The drag asks for 1000 px, more than the limit, so the assertion checks the clamp rather
        // than the raw finger delta.
        touch(zoom, MotionEvent.ACTION_MOVE, 1100f);
        // At scale 2 a 1000 px child may move (1000 - 500) / 2 * 2 = 500 px.
        assertEquals(500f, image.getTranslationX(), 0f);
    }
}
