/*
 * Drives MainActivity's colour, font, shadow and text-background bottom sheets against one text
 * layer, and checks what a tapped row does to the layer's MagicZTextView. setUp puts a 400 by 300
 * PhotoEditorView in the activity, adds a black "Vote" text and keeps its view. Each test opens
 * one sheet, taps a row through tapRow, and compares the view with entry n of the all_colors array
 * or with its earlier state. Reset buttons are found on the latest dialog.
 */
package com.bratero.politicalframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.Editor.MagicZTextView;
import com.bratero.politicalframes.Editor.PhotoEditorView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import editor.LayerSelectionListener;
import editor.TextStyle;
import layers.EditableLayer;
import layers.FilterState;

/**
 * The text panels of MainActivity on a text layer, as the editors' tool lists open them.
 */
@RunWith(RobolectricTestRunner.class)
public class TextPanelsTest {
    /**
     * The activity's show*Options methods take it both as context and as host.
     */
    private MainActivity activity;
    private EditableLayer layer;
    private MagicZTextView text;

    @Before
    public void setUp() {
        // The activity's own content is replaced below by a bare root, so the editor view is the
        // only layout under test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        PhotoEditorView editorView = new PhotoEditorView(activity, null);
        root.addView(editorView, new FrameLayout.LayoutParams(400, 300));
        activity.setContentView(root);
        // A blank source bitmap the size of the editor's layout params gives the editor a
        // background to place layers on.
        editorView.getSource().setImageBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        layer = new EditableLayer(new FilterState.Builder(activity, editorView));
        // Does nothing, because these tests only inspect the text view.
        LayerSelectionListener state = (selected, type, view) -> { };
        TextStyle style = new TextStyle();
        style.setTextColor(Color.BLACK);
        layer.addText("Vote", style, state);
        // Every assertion reads this view, the one the panels are expected to style.
        text = layer.getTextView(layer.getSelectedView());
    }

    /** Waits for the sheet's colour list (loaded off the main thread), then taps one row. */
    private void tapRow(int position) throws InterruptedException {
        // Stays null until the latest dialog holds the sheet's list with an adapter set.
        RecyclerView list = null;
        // Polls at most 100 times at 20 ms each, about two seconds, while the colour list loads.
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null); i++) {
            Thread.sleep(20);
            // Idling lets work posted from the background load run, so the dialog and its adapter
            // can appear.
            ShadowLooper.idleMainLooper();
            BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
            list = sheet == null ? null : sheet.findViewById(R.id.frames_sheet_rv);
        }
        // The RecyclerView has no window, so it is measured 2000 px wide and at most 200 px high.
        // Without this layout it creates no rows, and findViewHolderForAdapterPosition would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The click goes to the swatch button inside the row when the row has one, otherwise to
        // the row itself.
        View swatch = row.findViewById(R.id.button_id_row_rv1);
        (swatch != null ? swatch : row).performClick();
    }

    @Test
    public void theColourPanelColoursTheSelectedTextAndResetMakesItBlack() throws InterruptedException {
        activity.showColorOptions(activity, layer);
        tapRow(2);
        // Row 2 is expected to apply the third all_colors entry, parsed the same way here.
        assertEquals(Color.parseColor(activity.getResources().getStringArray(R.array.all_colors)[2]), text.getCurrentTextColor());

        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.frames_resetBtn).performClick();
        // Reset returns the text to black, the colour setUp gave it.
        assertEquals(Color.BLACK, text.getCurrentTextColor());
    }

    @Test
    public void theFontPanelSetsTheTappedFontOnTheText() throws InterruptedException {
        // Only a change of typeface is checked, not which font was applied.
        android.graphics.Typeface before = text.getTypeface();
        activity.showFontOptions(activity, "Vote", layer, null);
        tapRow(1);
        assertNotEquals(before, text.getTypeface());
    }

    @Test
    public void theShadowPanelGivesTheTextAShadowAndResetClearsIt() throws InterruptedException {
        activity.showShadowOptions(activity, layer);
        tapRow(3);
        assertEquals(Color.parseColor(activity.getResources().getStringArray(R.array.all_colors)[3]), text.getShadowColor());
        // A positive radius shows that a real shadow was set, not just a colour.
        assertTrue(text.getShadowRadius() > 0);

        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.frames_resetBtn).performClick();
        assertEquals(0f, text.getShadowRadius(), 0f);
    }

    @Test
    public void theTextBackgroundPanelColoursTheTextBackground() throws InterruptedException {
        activity.showTextBackgroundOptions(activity, layer);
        tapRow(4);
        // The cast requires the background to be a plain ColorDrawable.
        assertEquals(Color.parseColor(activity.getResources().getStringArray(R.array.all_colors)[4]),
                ((android.graphics.drawable.ColorDrawable) text.getBackground()).getColor());
    }
}
