/*
 * Exercises EditableLayer on a 400 by 300 PhotoEditorView with native graphics. The tests cover
 * adding text and image layers, selecting them by touch, long-press editing, dragging, pinch
 * scaling and rotation, removal through the close control, sticker loading, masking and saving.
 * Every LayerSelectionListener call is recorded in selections, so a test reads the newest one
 * through lastSelection. Views are not in a shown window, so the editor is measured and laid out
 * by hand after layers change, because hit tests and drawing need real sizes.
 */
package layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratero.politicalframes.Editor.CusShapeFrameLayout;
import com.bratero.politicalframes.Editor.FileSaveHelper;
import com.bratero.politicalframes.Editor.ImageSaveTask;
import com.bratero.politicalframes.Editor.PhotoEditorView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.listeners.MaskDrawableCallback;
import app.listeners.StickerLoadListener;
import app.ui.OptionsAdapter;
import com.bratero.politicalframes.MainActivity;
import editor.LayerSelectionListener;
import editor.ViewType;
import editor.TextStyle;

/**
 * The editor on a PhotoEditorView in a plain activity, driven the way the screens and their
 * listeners drive it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
    private AppCompatActivity activity;
    private PhotoEditorView editorView;
    private EditableLayer layer;
    /**
     * Each entry is {selected flag, ViewType, view} in the order the listener was called.
     */
    private final List<Object[]> selections = new ArrayList<>();
    private final LayerSelectionListener state = (selected, type, view) -> selections.add(new Object[]{selected, type, view});

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        editorView = new PhotoEditorView(activity, null);
        root.addView(editorView, new FrameLayout.LayoutParams(400, 300));
        activity.setContentView(root);
        editorView.getSource().setImageBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        // As FreeStyleActivity builds it.
        layer = new EditableLayer(new FilterState.Builder(activity, editorView));
        // Gives the editor its size before any layer is added.
        layout();
    }

    private void layout() {
        // Runs work posted while views were added before measuring, so the new layers are part of
        // this layout pass.
        ShadowLooper.idleMainLooper();
        editorView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        editorView.layout(0, 0, 400, 300);
    }

    /**
     * Builds a single-pointer event with equal down and event times. Coordinates are relative to
     * the view it is dispatched to.
     */
    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * (5, 5) falls inside any laid-out layer. Idling afterwards runs click and selection work
     * posted by the touch.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 5, 5));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Throws if the listener has not been called yet.
     */
    private Object[] lastSelection() {
        return selections.get(selections.size() - 1);
    }

    /**
     * Adds the text first, then an 80 by 60 image, so the image ends up selected and callers reach
     * it through getSelectedView. Returns the text view, which would otherwise be lost.
     */
    private View addTextAndImage() {
        TextStyle style = new TextStyle();
        style.setTextColor(Color.BLACK);
        layer.addText("click & hold to edit text", style, state);
        View text = layer.getSelectedView();
        layer.addImage(Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888), null, state);
        layout();
        return text;
    }

    @Test
    public void addedLayersAreSelectedByTouchAndReportTheirType() {
        View text = addTextAndImage();
        View image = layer.getSelectedView();
        assertEquals("click & hold to edit text", layer.getTextView(text).getText().toString());
        assertEquals(Color.BLACK, layer.getTextView(text).getCurrentTextColor());
        // An image layer has a filter image view while a text layer has no image view, so these
        // lookups tell the layer kinds apart.
        assertNotNull(layer.findFilterImageView(image));
        assertNull(layer.findImageView(text));
        assertSame(editorView, image.getParent());

        tap(text);
        assertSame(text, layer.getSelectedView());
        assertEquals(true, lastSelection()[0]);
        assertEquals(ViewType.TEXT, lastSelection()[1]);
        assertSame(text, lastSelection()[2]);
        // The unselected image hides its close control.
        assertEquals(View.GONE, image.findViewById(R.id.imgPhotoEditorClose).getVisibility());

        tap(image);
        assertSame(image, layer.getSelectedView());
        assertEquals(ViewType.USER_IMAGE, lastSelection()[1]);
        // FreeStyleActivity shows the "ShaImage" options for ordinal 2.
        assertEquals(2, ViewType.USER_IMAGE.ordinal());
        // Once selected, the image shows its close control.
        assertEquals(View.VISIBLE, image.findViewById(R.id.imgPhotoEditorClose).getVisibility());
    }

    @Test
    public void holdingATextLayerAsksForItsTextToBeEdited() {
        View text = addTextAndImage();
        Object[] request = new Object[3];
        layer.listener = new editor.EditorListener() {
            public void onTextInputRequested(View view, String t, int color) {
                request[0] = view;
                request[1] = t;
                request[2] = color;
            }
            public void onLayerAdded(ViewType type, int count) { }
            public void onLayerRemoved(ViewType type, int count) { }
            public void onLayerTouchStarted(ViewType type) { }
            public void onLayerTouchEnded(ViewType type) { }
            public void onEditorTouch(MotionEvent event) { }
        };
        text.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5));
        // Only a down is sent, and a second of main-looper time passes, long enough for a press to
        // count as a hold.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertSame(text, request[0]);
        assertEquals("click & hold to edit text", request[1]);
        assertEquals(Color.BLACK, request[2]);
    }

    @Test
    public void tappingTheBackgroundDeselects() {
        addTextAndImage();
        // Tapping the source image clears the selection. The report keeps the last type,
        // USER_IMAGE, with a null view.
        tap(editorView.getSource());
        assertNull(layer.getSelectedView());
        assertEquals(false, lastSelection()[0]);
        assertEquals(ViewType.USER_IMAGE, lastSelection()[1]);
        assertNull(lastSelection()[2]);
    }

    @Test
    public void touchMovesScalesAndRotatesALayer() {
        View text = addTextAndImage();
        // Used as the down time of the two-finger events below.
        long t = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        text.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 40, 30));
        text.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 40, 30));
        // The finger moved from (10, 10) to (40, 30), so the layer moves by 30 across and 20 down.
        assertEquals(30f, text.getTranslationX(), 0.01f);
        assertEquals(20f, text.getTranslationY(), 0.01f);

        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        // The second finger goes from (20, 0) to (0, 40) while the first stays at the origin. The
        // span grows from 20 to 40, giving scale 2, and the angle turns from 0 to 90 degrees.
        MotionEvent.PointerCoords[] start = {coords(0, 0), coords(20, 0)};
        MotionEvent.PointerCoords[] end = {coords(0, 0), coords(0, 40)};
        // A fresh down at the origin starts a new gesture with pointer 0 fixed there.
        text.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 0));
        // The pointer index, 1, is packed into the action bits so the down belongs to the second
        // finger.
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, props, start, 0, 0, 1, 1, 0, 0, 0, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2, props, end, 0, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(2f, text.getScaleX(), 0.01f);
        assertEquals(90f, text.getRotation(), 0.01f);
    }

    private static MotionEvent.PointerCoords coords(float x, float y) {
        MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
        c.x = x;
        c.y = y;
        return c;
    }

    @Test
    public void theCloseControlRemovesItsLayer() {
        View text = addTextAndImage();
        View image = layer.getSelectedView();
        // Clicking the selected image's own close control removes that layer only.
        image.findViewById(R.id.imgPhotoEditorClose).performClick();
        assertNull(image.getParent());
        assertSame(editorView, text.getParent());
        assertEquals(false, lastSelection()[0]);
        assertEquals(ViewType.USER_IMAGE, lastSelection()[1]);
        // Only the text is left to undo.
        assertEquals(1, layer.layerState.getAddedViewCount());
    }

    @Test
    public void aTappedStickerIsLoadedAndBecomesASelectedStickerLayer() throws Exception {
        // StickerLoadListener needs a MainActivity as its host.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomSheetDialog sheet = new BottomSheetDialog(host);
        sheet.show();
        // An empty option strip with a callback that does nothing.
        OptionsAdapter strip = new OptionsAdapter(host, new ArrayList<>(), option -> { });
        List<String> stickers = new ArrayList<>();
        stickers.add("file:///android_asset/stickers/pti/sticker_1.png");
        // What the sticker sheet's tap does.
        new StickerLoadListener(host, stickers, host, state, layer, sheet, strip).onItemClick(0);
        // Polls at most 100 times at 20 ms each until the sheet is dismissed, which the test
        // treats as the sticker having loaded.
        for (int i = 0; i < 100 && sheet.isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        View added = layer.getSelectedView();
        assertSame(editorView, added.getParent());
        assertSame(ViewType.STICKER, layer.currentType);
        assertEquals(ViewType.STICKER, lastSelection()[1]);
        assertFalse(sheet.isShowing());
        // A set drawable shows the sticker image was actually loaded into the layer.
        assertNotNull(layer.findImageView(added).getDrawable());
    }

    @Test
    public void theMaskShowsTheUserImageOnlyWhereItIsOpaque() {
        Bitmap red = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        layer.addImage(red, null, state);
        View image = layer.getSelectedView();
        // A transparent mask: nothing of the image may show.
        new MaskDrawableCallback(null, layer).onResourceReady(new ColorDrawable(Color.TRANSPARENT), null);
        layout();
        // The image layer's masking frame; it is drawn on its own to check the mask.
        CusShapeFrameLayout masked = image.findViewById(R.id.maskedFrameLayout);
        Bitmap out = Bitmap.createBitmap(masked.getWidth(), masked.getHeight(), Bitmap.Config.ARGB_8888);
        masked.draw(new Canvas(out));
        // The centre pixel's alpha is 0: the transparent mask hides the red image there.
        assertEquals(0, Color.alpha(out.getPixel(out.getWidth() / 2, out.getHeight() / 2)));

        // An opaque mask lets the image through, so the centre must be pure red.
        masked.setMaskDrawable(new ColorDrawable(Color.BLACK));
        // Clearing the bitmap stops the first draw's pixels from affecting the second check.
        out.eraseColor(Color.TRANSPARENT);
        masked.draw(new Canvas(out));
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    @Test
    public void savingWritesTheComposedViewToPicturesBannerFlex() throws Exception {
        addTextAndImage();
        FileSaveHelper helper = new FileSaveHelper(activity);
        String[] saved = new String[1];
        // What the screens' save callbacks do: render the editor into the path the task hands back.
        helper.listener = (ok, path, error, uri) -> {
            assertTrue(ok);
            // Clears the selection before drawing so no layer is selected in the saved picture.
            layer.selectionHelper.clearSelection();
            Bitmap bitmap = Bitmap.createBitmap(editorView.getWidth(), editorView.getHeight(), Bitmap.Config.ARGB_8888);
            editorView.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // Tells the media store about the file after the PNG is written.
            helper.notifyMediaStore(activity.getContentResolver());
            saved[0] = path;
        };
        // get() blocks until the save task finishes on the helper's executor.
        helper.executor.submit(new ImageSaveTask(helper, "top_test.png")).get();
        // Idling runs the listener if the task posted it to the main looper.
        ShadowLooper.idleMainLooper();

        assertNotNull(saved[0]);
        File file = new File(saved[0]);
        // The folder must be named BannerFlex both literally and through the app_folder_name
        // string.
        assertEquals("BannerFlex", file.getParentFile().getName());
        assertEquals(activity.getString(R.string.app_folder_name), file.getParentFile().getName());
        byte[] png = java.nio.file.Files.readAllBytes(file.toPath());
        Bitmap read = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The decoded PNG keeps the editor's 400 by 300 size.
        assertEquals(400, read.getWidth());
        assertEquals(300, read.getHeight());
        assertNotEquals(0, file.length());
    }
}
