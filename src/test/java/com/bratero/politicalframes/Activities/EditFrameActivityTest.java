/*
 * Opens EditFrameActivity with the extras a free party frame gets and exercises the photo, text,
 * undo and redo, save and blur paths. Native graphics mode gives real bitmaps, so pixel reads, PNG
 * encoding and the saved file hold real data. Work the editor finishes off the main thread is
 * waited for with sleep and idle loops. The decor view is laid out at 1080 by 1920 so views have
 * sizes.
 */
package com.bratero.politicalframes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import layers.EditableLayer;
import models.OptionItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditFrameActivityTest {

    /** Started as FrameItemClickHandler / PurchaseItemClickHandler start it for a free party frame. */
    private EditFrameActivity editor() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditFrameActivity.class)
                .putExtra("catId", "pti").putExtra("frameType", 3)
                .putExtra("framePath", "file:///android_asset/frames/pti/frame_1.png")
                .putExtra("catName", "Tehreek-e-Insaf").putExtra("imgGravity", "bottom").putExtra("isDashboard", false);
        EditFrameActivity activity = Robolectric.buildActivity(EditFrameActivity.class, intent).setup().get();
        idle(activity);
        return activity;
    }

    private void idle(Activity activity) throws InterruptedException {
        // Forty rounds of 25 ms give background loading about one second; each round runs posted
        // main-thread work and lays out the whole window again.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
    }

    private OptionItem option(String name) {
        OptionItem option = new OptionItem();
        option.name = name;
        return option;
    }

    private Intent pickedPhoto() throws Exception {
        // A 200 by 100 blue photo with one red pixel at the top-left corner, so a horizontal flip
        // shows up as that pixel moving.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        photo.setPixel(0, 0, Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Sent back as a file Uri under the path extra, the form the editor's result handler
        // reads.
        return new Intent().putExtra("path", Uri.fromFile(file));
    }

    @Test
    public void thePickedPhotoGoesIntoTheFrameAndFlipChangesIt() throws Exception {
        EditFrameActivity activity = editor();
        assertNotNull(activity.cardImageView.getDrawable());

        // Request code 100 delivers the picked photo; one image view must be added to the
        // multi-image layout.
        activity.onActivityResult(100, Activity.RESULT_OK, pickedPhoto());
        assertEquals(1, activity.multiImageLayout.getChildCount());
        assertNotNull(activity.selectedImageView.getDrawable());
        // Robolectric's MediaStore decodes no pixels, so the added image gets the marked photo here.
        activity.selectedImageView.setImageBitmap(BitmapFactory.decodeFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png").getPath()));
        assertEquals(Color.RED, ((BitmapDrawable) activity.selectedImageView.getDrawable()).getBitmap().getPixel(0, 0));

        // Flip H mirrors across the width: the red pixel at x 0 lands at 200 - 1 - 0 = 199.
        activity.userImgOptsAdapter.listener.onOptionSelected(option("Flip H"));
        assertEquals(Color.RED, ((BitmapDrawable) activity.selectedImageView.getDrawable()).getBitmap().getPixel(199, 0));
    }

    @Test
    public void aTextIsAddedEditedThroughTextInputAndUndoRedoWork() throws Exception {
        EditFrameActivity activity = editor();
        EditableLayer layer = (EditableLayer) activity.editorController;
        // Add Text places a placeholder text layer and selects it.
        activity.mainCatAdapter.listener.onOptionSelected(option("Add Text"));
        View textLayer = layer.getSelectedView();
        assertEquals("click & hold to edit text", layer.getTextView(textLayer).getText().toString());

        // The request opens TextInputActivity, and result code 54 with a text extra writes the new
        // text into the same layer.
        activity.onTextInputRequested(textLayer, "click & hold to edit text", Color.BLACK);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextInputActivity.class.getName(), started.getComponent().getClassName());
        activity.onActivityResult(54, Activity.RESULT_OK, new Intent().putExtra("text", "Naya Pakistan"));
        assertEquals("Naya Pakistan", layer.getTextView(textLayer).getText().toString());

        // Undo removes the text view from the editor view, and redo puts the same view back.
        activity.findViewById(R.id.undoBtn).performClick();
        assertEquals(-1, activity.photoEditorView.indexOfChild(textLayer));
        activity.findViewById(R.id.redoBtn).performClick();
        assertNotEquals(-1, activity.photoEditorView.indexOfChild(textLayer));
    }

    @Test
    public void saveWritesTheImageAndOpensThePreview() throws Exception {
        EditFrameActivity activity = editor();
        // Pressing HQ and then Full HD leaves quality at 100, so the last size pressed decides it.
        activity.findViewById(R.id.saveBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn4_hq).performClick();
        dialog.findViewById(R.id.btn2_full_hd).performClick();
        assertEquals(100, activity.saveQuality);
        dialog.findViewById(R.id.save_btn).performClick();
        Intent started = null;
        // Saving finishes asynchronously, so the queue is polled up to 100 times at 30 ms, about
        // three seconds.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
            started = shadowOf(activity).getNextStartedActivity();
        }
        // The preview gets the saved file's path, which must be non-empty on disk, and the
        // category name from the editor's intent.
        assertEquals(SavedPreviewActivity.class.getName(), started.getComponent().getClassName());
        File saved = new File(started.getStringExtra("imagePath"));
        assertTrue(saved.length() > 0);
        assertEquals("Tehreek-e-Insaf", started.getStringExtra("catName"));
    }

    @Test
    public void backInTheTextStripWorksWhenATextIsTappedAfterAPhotoIsAdded() throws Exception {
        EditFrameActivity activity = editor();
        EditableLayer layer = (EditableLayer) activity.editorController;
        // A photo is added first so the text is tapped while an image layer exists.
        activity.onActivityResult(100, Activity.RESULT_OK, pickedPhoto());
        activity.mainCatAdapter.listener.onOptionSelected(option("Add Text"));
        View text = layer.getSelectedView();
        // Tapping the text shows the text strip, with Fonts second.
        FreeStyleActivityTest.tap(text);
        assertEquals("Fonts", activity.mainCatAdapter.options.get(1).name);

        // Back must return to the main strip with Add Text first.
        activity.mainCatAdapter.listener.onOptionSelected(option("back"));
        assertEquals("Add Text", activity.mainCatAdapter.options.get(0).name);
    }

    @Test
    public void blurBgBlursTheFrameThatTheEditorShows() throws Exception {
        EditFrameActivity activity = editor();
        // The frame bitmap is held before blurring so the two can be compared by pixels.
        Bitmap frame = ((BitmapDrawable) activity.cardImageView.getDrawable()).getBitmap();
        activity.mainCatAdapter.listener.onOptionSelected(option("Background"));
        activity.mainCatAdapter.listener.onOptionSelected(option("Blur Bg"));
        SeekBar seekBar = ShadowDialog.getLatestDialog().findViewById(R.id.frames_seekbar);
        seekBar.setProgress(20);
        // setProgress alone does not call onStopTrackingTouch, so it is called directly to apply
        // the blur at 20.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);

        // sameAs compares size, config and pixels, so the shown frame must differ from the one
        // held before the blur.
        Bitmap blurred = ((BitmapDrawable) activity.cardImageView.getDrawable()).getBitmap();
        assertTrue(!frame.sameAs(blurred));
    }
}
