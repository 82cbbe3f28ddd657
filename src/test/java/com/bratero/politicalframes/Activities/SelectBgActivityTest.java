/*
 * Robolectric tests drive the backgrounds screen the way a user does: tapping cells in the nested
 * lists, pressing Next, and importing a gallery photo. setUp builds a fresh activity for each test
 * and keeps its outer RecyclerView of category rows; the helpers reach into one row's inner list
 * of cells and read the selection the screen writes to shared preferences. A tapped free cell
 * stores its asset path, and Next turns that path into an asset URL for FreeStyleActivity. The
 * gallery test follows the whole chain from the picker result through CropImageActivity into the
 * editor, using FreeStyleActivityTest's static helpers to wait for asynchronous image loads.
 */
package com.bratero.politicalframes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.RowSelectAdapter;
import com.bratero.politicalframes.CropPlugin.CropImageActivity;

/**
 * The backgrounds screen as the dashboard's Customize button opens it: a plain intent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectBgActivityTest {
    /**
     * Rebuilt in setUp, so no selection or badge state carries from one test to the next.
     */
    private SelectBgActivity activity;
    /**
     * The outer list with one row per category, looked up once per test.
     */
    private RecyclerView rows;

    @Before
    public void setUp() {
        // setup() runs the lifecycle through resume and makes the activity visible, so both the
        // outer and inner RecyclerViews are attached and can lay out children.
        activity = Robolectric.buildActivity(SelectBgActivity.class, new Intent()).setup().get();
        rows = activity.findViewById(R.id.recyclerview2__cb);
        // Runs posted layout and adapter work, so that getChildAt on the lists returns real cells
        // before any test reads them.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each outer row view holds its category's inner RecyclerView as its second child (index 1);
     * getChildAt only sees laid-out views, so this works only for rows and cells that are on
     * screen.
     */
    private RecyclerView cells(int row) {
        return (RecyclerView) ((android.view.ViewGroup) rows.getChildAt(row)).getChildAt(1);
    }

    /**
     * Reads the selection from preferences file "slv", key "str"; it is null while nothing has
     * been chosen, which the lock test relies on.
     */
    private String stored() {
        return activity.getSharedPreferences("slv", Context.MODE_PRIVATE).getString("str", null);
    }

    @Test
    public void listsEachCategoryWithItsBackgrounds() {
        RowSelectAdapter adapter = (RowSelectAdapter) rows.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals("Pakistan Tehreek Insaf", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_row_rv2_dsh)).getText().toString());
        assertEquals("Independence Day", adapter.rows.get(2).title);
        // Both the adapter count and the laid-out child count are 3, so cells(0).getChildAt(2) is
        // a real view in the tests below.
        assertEquals(3, cells(0).getAdapter().getItemCount());
        assertEquals(3, cells(0).getChildCount());
        assertEquals("backgrounds/bg_pml_2.png", adapter.rows.get(1).groups.get(1).items.get(1).path);
        // The third background of the first category is the locked one that
        // aLockedBackgroundCannotBeChosen taps.
        assertTrue(adapter.rows.get(0).groups.get(0).items.get(2).locked);
    }

    @Test
    public void aFreeBackgroundThenNextOpensTheEditorWithIt() {
        // Tapping the second cell of the first row saves its path at once, before any looper idle.
        cells(0).getChildAt(1).performClick();
        assertEquals("backgrounds/bg_pti_2.png", stored());
        // Lets the rebind that moves the selection badge run before the icons are checked.
        ShadowLooper.idleMainLooper();
        // The selected cell shows its badge; the others do not.
        assertEquals(android.view.View.VISIBLE, cells(0).getChildAt(1).findViewById(R.id.slv_icon).getVisibility());
        assertEquals(android.view.View.GONE, cells(0).getChildAt(0).findViewById(R.id.slv_icon).getVisibility());

        activity.findViewById(R.id.fab_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreeStyleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("file:///android_asset/backgrounds/bg_pti_2.png", next.getStringExtra("framePath"));
    }

    @Test
    public void nextWithNothingSelectedOnlyAsksForAnImage() {
        activity.findViewById(R.id.fab_next).performClick();
        assertEquals("Please select an image first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLockedBackgroundCannotBeChosen() {
        // Before any tap, the locked cell already shows the same slv_icon view that marks a
        // selection on free cells.
        assertEquals(android.view.View.VISIBLE, cells(0).getChildAt(2).findViewById(R.id.slv_icon).getVisibility());
        cells(0).getChildAt(2).performClick();
        // The tap on a locked cell writes nothing, so Next below has no path to open.
        assertNull(stored());
        activity.findViewById(R.id.fab_next).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSelectionFromAnEarlierVisitDoesNotCount() {
        // commit() writes synchronously, so the value is in place before the second activity is
        // created.
        activity.getSharedPreferences("slv", Context.MODE_PRIVATE).edit().putString("str", "backgrounds/bg_ind_1.png").commit();
        SelectBgActivity again = Robolectric.buildActivity(SelectBgActivity.class, new Intent()).setup().get();
        again.findViewById(R.id.fab_next).performClick();
        // Even with a path left in preferences, Next starts nothing: only a choice made in this
        // activity instance counts.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aGalleryPhotoGoesThroughTheCropScreenIntoTheEditor() throws Exception {
        // An 80x60 solid red PNG in the cache dir stands in for the picked photo; its colour is
        // what the editor must show at the end.
        Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.btn1_gallery_crt).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery button starts its picker for a result with request code 53, and
        // receiveResult below hands back the file URI as if the user had chosen it.
        assertEquals(53, chooser.requestCode);
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        Intent toCrop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), toCrop.getComponent().getClassName());
        // isFromSB tells the crop screen to open the editor itself on Done instead of returning a
        // result.
        assertTrue(toCrop.getBooleanExtra("isFromSB", false));
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().visible().get();
        // The crop view decodes the image asynchronously, so Done is pressed only once a drawable
        // is present.
        FreeStyleActivityTest.waitFor(() -> crop.cropImageView.getDrawable() != null);
        crop.findViewById(R.id.buttonDone).performClick();
        Intent next = FreeStyleActivityTest.started(crop, FreeStyleActivity.class);
        assertTrue(next.getBooleanExtra("isGalleryBg", false));
        // The intent from the crop screen carries the cropped image and isGalleryBg, and the
        // editor is built from it as is.
        FreeStyleActivity editor = Robolectric.buildActivity(FreeStyleActivity.class, next).setup().get();
        FreeStyleActivityTest.waitFor(() -> editor.cardImage.getDrawable() != null);
        assertEquals(Color.RED, FreeStyleActivityTest.cardColor(editor));
    }
}
