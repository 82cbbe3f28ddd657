/*
 * Robolectric tests exercise three custom views on their own, each inside a plain
 * AppCompatActivity. The zoom image is wired as EditFrameActivity wires it, and a recording
 * LayerSelectionListener captures its select and deselect calls. The popup button test checks that
 * its click listener fires only when the pop animation ends. The grid image test checks that the
 * view measures as a square.
 */
package com.bratero.politicalframes.CustomUi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import editor.LayerSelectionListener;
import editor.ViewType;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    private static MotionEvent event(int action, float x, float y) {
        // Down and event time are equal, with meta state 0; the views need only the action and
        // position.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void userImageIsSelectedByATapDraggedByTouchAndStillWhileLocked() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object[]> calls = new ArrayList<>();
        // Records each selection callback as (selected, type, view) so the test can check their
        // order and count.
        LayerSelectionListener state = (selected, type, view) -> calls.add(new Object[]{selected, type, view});
        ImageView card = new ImageView(activity);
        // As EditFrameActivity.addUserImage sets it up.
        CustomZoomImageView image = new CustomZoomImageView(activity, state);
        image.setImageBitmap(Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888));
        image.setCardImageView(card);
        image.setOnTouchListener(image);
        image.setOnClickListener(image);

        image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5));
        // Down and up at the same point count as a tap: the image reports itself selected as a
        // SHAPE and dims the card to half alpha.
        image.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 5, 5));
        ShadowLooper.idleMainLooper();
        assertEquals(1, calls.size());
        assertEquals(true, calls.get(0)[0]);
        assertEquals(ViewType.SHAPE, calls.get(0)[1]);
        assertSame(image, calls.get(0)[2]);
        assertEquals(0.5f, card.getAlpha(), 0f);

        image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 45, 25));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 45, 25));
        // A drag moves the view by the touch delta: (45 - 5, 25 - 5) = (40, 20), and it causes no
        // new selection callback.
        assertEquals(40f, image.getTranslationX(), 0.01f);
        assertEquals(20f, image.getTranslationY(), 0.01f);
        assertEquals(1, calls.size());

        image.performClick();
        // performClick while selected deselects: a second callback with false, and the card's
        // alpha returns to 1.
        assertEquals(false, calls.get(1)[0]);
        assertEquals(1f, card.getAlpha(), 0f);

        // Lock (OptionSelectedCallback) disables the view: touches no longer move it.
        image.setEnabled(false);
        image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 25, 5));
        assertEquals(40f, image.getTranslationX(), 0.01f);
        // While disabled, touches neither move the view nor add callbacks; the count stays at 2.
        assertEquals(2, calls.size());
    }

    @Test
    public void popupButtonPopsAndSettlesWhenThePopEnds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomPopupButton button = new CustomPopupButton(activity, null);
        int[] clicks = new int[1];
        button.setOnButtonClickListener(() -> clicks[0]++);
        button.performClick();
        // A click starts the pop: state goes to 1 and the listener has not run yet.
        assertEquals(1, button.state);
        // A tap during the pop starts nothing more.
        button.performClick();
        assertEquals(0, clicks[0]);
        // Running the looper for a simulated second lets the pop end; only then does the listener
        // run, and the button resets its animator, state and progress.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, clicks[0]);
        assertNull(button.animator);
        assertEquals(0, button.state);
        assertEquals(0f, button.progress, 0f);
    }

    @Test
    public void gridItemImageIsSquare() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomImageView image = new CustomImageView(activity, null);
        image.isGridItem = true;
        image.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        // As a grid item the view takes its height from the width, giving 120 even though the
        // height spec is an exact 40.
        assertEquals(120, image.getMeasuredHeight());
    }
}
