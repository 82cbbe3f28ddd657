/*
 * Runs the events screens: the all-events list and the per-event frame list with its filter
 * dialog. A filter choice is stored in the Filter preferences under eventFilter and read again
 * when an event screen opens, which the third test relies on by writing the value first. Lists are
 * read through view holders, so each screen is idled after setup.
 */
package com.bratero.politicalframes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** All upcoming events, one event's frames with the filter, and a frame opened in the editor. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    private static String text(RecyclerView list, int position, int id) {
        // Reads a text view from the bound row at that position; the row must already be laid out,
        // or findViewHolderForAdapterPosition returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Started as the dashboard's upcoming-events strip starts it. */
    private static ViewEventScreen openEvent(String name, String nameUrdu) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewEventScreen.class)
                .putExtra("eventName", name).putExtra("eventNameUrdu", nameUrdu);
        ViewEventScreen activity = Robolectric.buildActivity(ViewEventScreen.class, intent).setup().get();
        // Idling lets the frame list bind before tests read it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void allEventsListTheUpcomingEventsAndOpenOne() {
        ViewAllEventsActivity activity = Robolectric.buildActivity(ViewAllEventsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewAllEventsActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.eventList;

        // Three upcoming events are listed; the second row's subtitle shows its date.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Independence Day", text(list, 0, R.id.tv_title));
        assertEquals("23 March", text(list, 1, R.id.tv_subtitle));

        // The click goes to the mcvParent card inside the row and must pass both the English and
        // Urdu event names on.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mcvParent).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewEventScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("Pakistan Day", started.getStringExtra("eventName"));
        assertEquals("یوم پاکستان", started.getStringExtra("eventNameUrdu"));
    }

    @Test
    public void anEventListsItsFramesAndTheFilterNarrowsThem() {
        ViewEventScreen activity = openEvent("Independence Day", "یوم آزادی");
        // Unfiltered, this event lists three frames.
        assertEquals(3, activity.eventList.getAdapter().getItemCount());

        activity.findViewById(R.id.filterBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.radio3)).setChecked(true);
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertEquals(1, activity.eventList.getAdapter().getItemCount());
        assertEquals("Muslim League (N)", text(activity.eventList, 0, R.id.tv_subtitle));
        assertEquals(3, activity.getSharedPreferences("Filter", Context.MODE_PRIVATE).getInt("eventFilter", 0));

        // Choosing radio1 brings the count back to all three frames.
        activity.findViewById(R.id.filterBtn).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio1)).setChecked(true);
        assertEquals(3, activity.eventList.getAdapter().getItemCount());
    }

    @Test
    public void theSavedFilterAppliesWhenAnEventOpens() {
        // commit writes synchronously, so the value is in place before the screen reads it while
        // being created.
        RuntimeEnvironment.getApplication().getSharedPreferences("Filter", Context.MODE_PRIVATE)
                .edit().putInt("eventFilter", 2).commit();
        ViewEventScreen activity = openEvent("Pakistan Day", "یوم پاکستان");

        // With filter 2 saved, only one frame of this event remains.
        assertEquals(1, activity.eventList.getAdapter().getItemCount());
        assertEquals("Tehreek-e-Insaf", text(activity.eventList, 0, R.id.tv_subtitle));
    }

    @Test
    public void tappingAFrameOpensItInTheEditor() {
        ViewEventScreen activity = openEvent("Quaid Day", "یوم قائد");
        activity.eventList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mcvParent).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The editor receives the frame's asset path and the party name as catName.
        assertEquals("com.bratero.politicalframes.Activities.EditFrameActivity", started.getComponent().getClassName());
        assertEquals("file:///android_asset/events/quaid_day/frame1.png", started.getStringExtra("framePath"));
        assertEquals("Muslim League (N)", started.getStringExtra("catName"));
    }
}
