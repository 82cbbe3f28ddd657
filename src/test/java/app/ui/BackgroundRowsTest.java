/*
 * Builds a two-row backgrounds list in a bare activity with RowSelectAdapter and checks that
 * picking a cell in one row clears the pick in the other. setUp creates the data, the RecyclerView
 * and the floating button the adapter takes, then forces a layout so the cells exist as views.
 * Each click is followed by layout() so rebound cells show the new state. The choice is then read
 * back from both the model list and the stored preference.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import models.AssetItem;
import models.BackgroundCategory;
import models.BackgroundSection;

/**
 * The rule the backgrounds screen rests on: one background is chosen across all rows. Rows are built the way SelectBgActivity parses raw backgrounds_data.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundRowsTest {
    private AppCompatActivity activity;
    private RecyclerView rows;
    /**
     * The same list the adapter is given, so the test can read the selected flags the adapter
     * writes into it.
     */
    private List<BackgroundCategory> data;

    /**
     * Makes one AssetItem and one section per flag, with paths like backgrounds/a_1.png for title
     * a at index 1; every section is given the same items list, which keeps growing through the
     * loop.
     */
    private static BackgroundCategory category(String title, boolean... locked) {
        List<AssetItem> items = new ArrayList<>();
        List<BackgroundSection> sections = new ArrayList<>();
        for (int i = 0; i < locked.length; i++) {
            AssetItem item = new AssetItem();
            item.path = "backgrounds/" + title + "_" + i + ".png";
            item.locked = locked[i];
            items.add(item);
            BackgroundSection section = new BackgroundSection();
            section.items = items;
            sections.add(section);
        }
        return new BackgroundCategory(title, sections);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The theme is set before any view is built, since the material floating button is styled
        // from the activity's theme.
        activity.setTheme(R.style.AppTheme);
        FrameLayout root = new FrameLayout(activity);
        rows = new RecyclerView(activity);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        ExtendedFloatingActionButton fab = new ExtendedFloatingActionButton(activity);
        root.addView(rows, new FrameLayout.LayoutParams(-1, -1));
        root.addView(fab);
        activity.setContentView(root);
        data = new ArrayList<>();
        // Row a gets three items with the third locked; row b gets two free items.
        data.add(category("a", false, false, true));
        data.add(category("b", false, false));
        rows.setAdapter(new RowSelectAdapter(activity, data, rows, fab));
        layout();
    }

    private void layout() {
        // Runs posted work, then forces an exact 1000 by 2000 measure and layout so the adapter
        // binds rows and cells; without this, getChildAt finds no children.
        ShadowLooper.idleMainLooper();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
    }

    private View cell(int row, int position) {
        // Expects each row view to hold its nested list of cells as its second child.
        RecyclerView cells = (RecyclerView) ((ViewGroup) rows.getChildAt(row)).getChildAt(1);
        return cells.getChildAt(position);
    }

    private String stored() {
        // Reads the chosen path from the slv preferences under key str; null means nothing has
        // been stored yet.
        return activity.getSharedPreferences("slv", Context.MODE_PRIVATE).getString("str", null);
    }

    @Test
    public void choosingInAnotherRowClearsTheFirstChoice() {
        cell(0, 1).performClick();
        // Laid out again so the clicked cell is rebound and its icon reflects the selection.
        layout();
        assertEquals("backgrounds/a_1.png", stored());
        assertTrue(data.get(0).groups.get(1).selected);
        assertEquals(View.VISIBLE, cell(0, 1).findViewById(R.id.slv_icon).getVisibility());

        // Picking in row b must move the selection: row a's flag is cleared and its icon hidden,
        // while the stored path becomes the new one.
        cell(1, 0).performClick();
        layout();
        assertEquals("backgrounds/b_0.png", stored());
        assertFalse(data.get(0).groups.get(1).selected);
        assertTrue(data.get(1).groups.get(0).selected);
        assertEquals(View.GONE, cell(0, 1).findViewById(R.id.slv_icon).getVisibility());
    }
}
