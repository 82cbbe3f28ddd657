/*
 * Shows one category in a horizontal RecyclerView through QuotesCategoryAdapter and checks that
 * the card binds its title and that a tap hands the adapter position to the callback, which here
 * is tapped::add so every reported position is recorded.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import models.Category;

@RunWith(RobolectricTestRunner.class)
public class QuotesCategoryAdapterTest {

    @Test
    public void aCardShowsItsTitleAndATapReportsItsPosition() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> tapped = new ArrayList<>();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // A single-entry list, so the only card sits at position 0.
        list.setAdapter(new QuotesCategoryAdapter(activity,
                Collections.singletonList(new Category("Imran Khan", R.drawable.ik_icon)), tapped::add));
        activity.setContentView(list);
        // Idling the main looper lets the RecyclerView lay out and bind its card before the view
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        QuotesCategoryAdapter.QuotesCategoryViewHolder card =
                (QuotesCategoryAdapter.QuotesCategoryViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Imran Khan", card.title.getText().toString());
        // The click goes to the card view, and the callback must receive 0 exactly once.
        card.card.performClick();
        assertEquals(Collections.singletonList(0), tapped);
    }
}
