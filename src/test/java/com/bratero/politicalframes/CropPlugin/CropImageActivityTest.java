/*
 * Robolectric tests drive the crop screen on a 400x200 half-red, half-blue image and check the
 * size and colours of the bitmap it produces. Images are written to the cache dir and passed as
 * the imgPath extra. open() then waits for the asynchronous decode before anything is clicked, and
 * pickRatio taps an entry in the 21-item ratio list. Done either returns the crop as a file URI
 * result or, with isFromSB, starts FreeStyleActivity with it, and the tests decode that file to
 * check the output. Two tests call CropImageView.cropImage directly to check the crop without
 * finishing the activity.
 */
package com.bratero.politicalframes.CropPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {

    /** A 400x200 PNG: left half red, right half blue. */
    private static String writeImage() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 200, 200, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(200, 0, 400, 200, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    private static Bitmap decode(Uri uri) throws Exception {
        // Result URIs are file URIs, so their path is read straight from disk.
        byte[] bytes = Files.readAllBytes(new File(uri.getPath()).toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 rounds of 50 ms (about 5 s), idling the main looper each round; the
        // final assert fails the test if the condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static CropImageActivity open(Intent intent) throws InterruptedException {
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        // The image loads asynchronously, so ratio taps and rotations wait until the view has a
        // drawable.
        waitFor(() -> activity.cropImageView.getDrawable() != null);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void pickRatio(CropImageActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The ratio list always has 21 entries; positions 0, 3, 13 and 19 are used below.
        assertEquals(21, list.getAdapter().getItemCount());
        // Scrolling first makes sure a view holder exists at that position before it is clicked.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the main looper for a simulated second so that work the ratio change posts is done
        // before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void doneReturnsTheImageTurnedRightAndCroppedToTheChosenRatio() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra("imgPath", writeImage());
        CropImageActivity activity = open(intent);

        pickRatio(activity, 3); // Insta 4:5
        activity.findViewById(R.id.buttonRotateRight).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // angle records the turn that Done applies to the image.
        assertEquals(90f, activity.cropImageView.angle, 0f);
        activity.findViewById(R.id.buttonDone).performClick();
        // Done saves the crop asynchronously and then finishes.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri result = shadowOf(activity).getResultIntent().getData();
        assertNotNull(result);
        Bitmap cropped = decode(result);
        // Turned right, the 400x200 image stands 200x400: a 4:5 frame on it is 200x250, red on top.
        assertEquals(200, cropped.getWidth());
        assertEquals(250, cropped.getHeight());
        // After a right turn the image's left half, the red one, is on top, so a pixel near the
        // top of the crop is red and one near the bottom is blue.
        assertEquals(Color.RED, cropped.getPixel(100, 10));
        assertEquals(Color.BLUE, cropped.getPixel(100, 240));
    }

    @Test
    public void fromTheBackgroundsScreenDoneOpensTheFreeStyleEditorWithTheCrop() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra("imgPath", writeImage())
                .putExtra("isFromSB", true);
        CropImageActivity activity = open(intent);

        pickRatio(activity, 13); // 16:9
        // A left turn also makes the image stand 200x400.
        activity.findViewById(R.id.buttonRotateLeft).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.buttonDone).performClick();
        waitFor(activity::isFinishing);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bratero.politicalframes.Activities.FreeStyleActivity", started.getComponent().getClassName());
        // With isFromSB, Done starts the editor with isGalleryBg and the crop as the intent data
        // instead of only setting a result.
        assertTrue(started.getBooleanExtra("isGalleryBg", false));
        Bitmap cropped = decode(started.getData());
        // Turned left the image stands 200x400; a 16:9 frame on it is 200 wide.
        assertEquals(200, cropped.getWidth());
        // 200 wide at 16:9 gives a height of about 112.5, so the ratio is checked within 0.02
        // instead of an exact height.
        assertEquals(16 / 9f, cropped.getWidth() / (float) cropped.getHeight(), 0.02f);
    }

    @Test
    public void doneWithoutAnImageTellsTheUserToTryAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra("imgPath", new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.png").getPath());
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.buttonDone).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Failed! Please Try again.", ShadowToast.getTextOfLatestToast());
        // On failure the screen shows the toast and stays open.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theCircleRatioCutsTheCornersAway() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra("imgPath", writeImage());
        CropImageActivity activity = open(intent);

        pickRatio(activity, 19); // Circle
        // cropImage is called straight on the view, so the circle crop is checked without Done or
        // a result.
        Bitmap cropped = CropImageView.cropImage(activity.cropImageView);

        // The largest square on the 400x200 image is 200x200.
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
        // A pixel near the corner lies outside the circle and is fully transparent.
        assertEquals(0, Color.alpha(cropped.getPixel(2, 2)));
        // Left of the crop's centre is red and right of it is blue.
        assertEquals(Color.RED, cropped.getPixel(60, 100));
        assertEquals(Color.BLUE, cropped.getPixel(140, 100));
    }

    @Test
    public void draggingACornerOfTheFreeFrameCropsLess() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra("imgPath", writeImage());
        CropImageActivity activity = open(intent);
        pickRatio(activity, 0); // Free
        CropImageView view = activity.cropImageView;

        // The free frame covers the fitted image; its bottom-right corner moves in by a quarter.
        float scale = Math.min(view.viewWidth / 400f, view.viewHeight / 200f);
        // The image is centred in the padded content area, so its right edge is half the image
        // width (200 image pixels) past the centre, and the bottom edge is 100 image pixels below
        // it.
        float right = view.getPaddingLeft() + view.viewWidth / 2f + 200 * scale;
        float bottom = view.getPaddingTop() + view.viewHeight / 2f + 100 * scale;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, right, bottom, 0));
        // Moves the corner in by 100 and 50 image pixels, a quarter of each side, converted to
        // view pixels with the same scale.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, right - 100 * scale, bottom - 50 * scale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, right - 100 * scale, bottom - 50 * scale, 0));
        Bitmap cropped = CropImageView.cropImage(view);

        // 400 - 100 = 300 wide and 200 - 50 = 150 high, allowing 1 pixel for rounding.
        assertEquals(300, cropped.getWidth(), 1);
        assertEquals(150, cropped.getHeight(), 1);
    }
}
