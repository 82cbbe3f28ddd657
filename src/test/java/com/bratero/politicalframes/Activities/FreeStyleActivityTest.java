/*
 * Drives FreeStyleActivity with a bundled background and checks adding text, images and stickers,
 * shape masks, resize presets, background replacement, undo and redo, and the save dialog. Loading
 * and saving finish off the main thread, so waitFor and started poll with sleeps and main looper
 * idles until a condition holds. Option strips and bottom sheets are RecyclerViews, so tapOption
 * and sheetList measure and lay them out before reaching a view holder. tap is package-visible and
 * EditFrameActivityTest uses it too.
 */
package com.bratero.politicalframes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.za.bannermaker.flexmaker.postermaker.R;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.bratero.politicalframes.Editor.CusShapeFrameLayout;
import layers.EditableLayer;
import models.OptionItem;

/**
 * The free-style editor as SelectBgActivity's Next opens it, with a bundled background.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeStyleActivityTest {
    private FreeStyleActivity activity;
    private EditableLayer layer;

    /**
     * Polls up to 200 times at 50 ms, about ten seconds, running main-thread work each time, then
     * fails the test if the condition still does not hold.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The next activity the screen started of the given class, skipping the permission request. */
    static Intent started(Activity screen, Class<?> type) throws InterruptedException {
        // A one-element array holds the match because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains started intents on each poll, dropping those without a component or of
            // another class, and stops at the first match.
            for (Intent next; found[0] == null && (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static int cardColor(FreeStyleActivity activity) {
        // The centre pixel of the card bitmap, used to tell which background is shown.
        Bitmap bitmap = ((BitmapDrawable) activity.cardImage.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Before
    public void setUp() throws Exception {
        Glide.tearDown(); // no bitmap cached by an earlier test class
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeStyleActivity.class)
                .putExtra("clr", 0)
                .putExtra("framePath", "file:///android_asset/backgrounds/bg_pti_1.png");
        // visible attaches the window so the views get laid out with real sizes.
        activity = Robolectric.buildActivity(FreeStyleActivity.class, intent).setup().visible().get();
        layer = (EditableLayer) activity.photoEditor1;
        // The background loads asynchronously, so the test waits for a drawable on the card.
        waitFor(() -> activity.cardImage.getDrawable() != null);
        ShadowLooper.idleMainLooper();
    }

    private List<String> strip() {
        List<String> names = new ArrayList<>();
        for (OptionItem item : activity.optionsAdapter.options) {
            names.add(item.name);
        }
        return names;
    }

    private void tapOption(String name) {
        RecyclerView list = activity.optionsRecyclerView;
        // Fails with the current strip in the message when the option is missing.
        int position = strip().indexOf(name);
        assertTrue(name + " in " + strip(), position >= 0);
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        // Measured 2000 wide and at most 200 tall so the scrolled-to item is bound and has a view
        // holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tap(View view) {
        // A down and an up at (5, 5) 10 ms apart go through the view's touch handling, which
        // performClick would skip.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView sheetList(int id) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet must be the newest dialog and still showing.
        assertTrue(sheet.isShowing());
        RecyclerView list = sheet.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        return list;
    }

    private Uri pngFile(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Every call writes the same picked.png, replacing the previous file.
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void textImageAndStickerAreAddedAndTheStripFollowsTheSelection() throws Exception {
        // The centre of the bundled green background is expected, and Add Text leads the main
        // strip.
        assertEquals(Color.parseColor("#1B5E20"), cardColor(activity));
        assertEquals("Add Text", strip().get(0));

        tapOption("Add Text");
        View text = layer.getSelectedView();
        assertEquals("click & hold to edit text", layer.getTextView(text).getText().toString());
        assertEquals("Fonts", strip().get(1));

        tapOption("back");
        tapOption("Add Image");
        // Add Image starts an activity for result; its intent is answered with a blue PNG under
        // path.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", pngFile(Color.BLUE)));
        ShadowLooper.idleMainLooper();
        assertNotNull(layer.findImageView(layer.getSelectedView()));
        assertTrue(strip().contains("Replace"));

        tapOption("back");
        tapOption("Stickers");
        sheetList(R.id.frames_sheet_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        int layers = activity.photoEditorView.getChildCount();
        // The sticker layer appears only after loading, so the child count is polled.
        waitFor(() -> activity.photoEditorView.getChildCount() == layers + 1);
        // A sticker strip offers Flip H but not the image layer's Replace.
        assertTrue(strip().contains("Flip H") && !strip().contains("Replace"));

        tap(text);
        assertEquals("Fonts", strip().get(1));
        // Tapping the card deselects layers and brings back the main strip.
        tap(activity.cardImage);
        assertEquals("Add Text", strip().get(0));
    }

    @Test
    public void shapeOnAStickerMasksTheSticker() throws Exception {
        tapOption("Stickers");
        sheetList(R.id.frames_sheet_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> layer.getSelectedView() != null);
        CusShapeFrameLayout sticker = layer.getSelectedView().findViewById(R.id.maskedFrameLayout);

        tapOption("Shape");
        sheetList(R.id.frames_sheet_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The mask is set asynchronously on the sticker's CusShapeFrameLayout.
        waitFor(() -> sticker.maskDrawable != null);
    }

    @Test
    public void resizeGivesTheCardThePresetsShape() throws Exception {
        int width = activity.cardImage.getWidth();
        int height = activity.cardImage.getHeight();
        assertTrue(width > 0 && height > 0);
        tapOption("Resize");
        RecyclerView presets = sheetList(R.id.recyclerView);
        assertEquals(6, presets.getAdapter().getItemCount());
        // Square sets both width and height to the original width.
        presets.findViewHolderForAdapterPosition(1).itemView.performClick(); // Square
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.cardImage.getLayoutParams();
        assertEquals(width, params.width);
        assertEquals(width, params.height);
        // The sheet is still showing after a preset is picked, so it is read again.
        presets = sheetList(R.id.recyclerView);
        presets.findViewHolderForAdapterPosition(5).itemView.performClick(); // Half height
        // Half height keeps the height minus its floored half, measured against the original
        // height: 1001 gives 1001 - 500 = 501.
        assertEquals(height - height / 2, ((RelativeLayout.LayoutParams) activity.cardImage.getLayoutParams()).height);
    }

    @Test
    public void replaceBackgroundLoadsThePickedOne() throws Exception {
        tapOption("Replace Bg");
        RecyclerView backgrounds = sheetList(R.id.recyclerView);
        assertEquals(3, backgrounds.getAdapter().getItemCount());
        // The click must hit the mcv_item card inside the row; the card then changes to the second
        // background's colour.
        backgrounds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mcv_item).performClick();
        waitFor(() -> cardColor(activity) == Color.parseColor("#C62828"));
    }

    @Test
    public void undoTakesBackTheLastLayerAndRedoRestoresIt() throws Exception {
        int before = activity.photoEditorView.getChildCount();
        tapOption("Add Text");
        View text = layer.getSelectedView();
        assertEquals(before + 1, activity.photoEditorView.getChildCount());
        activity.findViewById(R.id.undoBtn).performClick();
        assertEquals(before, activity.photoEditorView.getChildCount());
        activity.findViewById(R.id.redoBtn).performClick();
        assertEquals(before + 1, activity.photoEditorView.getChildCount());
        // Redo reattaches the same view object rather than a copy.
        assertEquals(activity.photoEditorView, text.getParent());
    }

    private Dialog openSaveDialog() {
        activity.findViewById(R.id.saveBtn).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void saveWritesTheChosenFormatAndOpensThePreview() throws Exception {
        Dialog dialog = openSaveDialog();
        dialog.findViewById(R.id.radio_btn2).performClick(); // JPEG
        dialog.findViewById(R.id.btn3_hd).performClick();
        // HD sets quality 70.
        assertEquals(70, activity.saveQuality);
        dialog.findViewById(R.id.save_btn).performClick();

        String path = started(activity, SavedPreviewActivity.class).getStringExtra("imagePath");
        // Saved under BannerFlex as top_ followed by an eight-digit and a six-digit group and a
        // jpg extension.
        assertTrue(path, path.matches(".*/BannerFlex/top_\\d{8}_\\d{6}\\.jpg"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(path)) {
            assertEquals(2, in.read(head));
        }
        // The first two bytes must be the JPEG start marker, so the format choice reached the
        // encoder.
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
        // Not ad-free: the watermark is part of the saved area.
        assertEquals(View.VISIBLE, activity.watermarkLayout.getVisibility());
    }

    @Test
    public void fullHdSavesAtFullQualityAfterAnotherSize() {
        Dialog dialog = openSaveDialog();
        dialog.findViewById(R.id.btn4_hq).performClick();
        // HQ sets 60, and Full HD afterwards raises it to 100.
        assertEquals(60, activity.saveQuality);
        dialog.findViewById(R.id.btn2_full_hd).performClick();
        assertEquals(100, activity.saveQuality);
        // Cancel closes the dialog.
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertTrue(!dialog.isShowing());
    }
}
