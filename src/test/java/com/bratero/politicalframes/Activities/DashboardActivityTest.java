/*
 * Drives DashboardActivity and checks its three lists, the screens its buttons and drawer items
 * start, back handling with the exit dialog, and the update check. Started intents are read one at
 * a time from the shadow's queue, so each assertion looks at the intent produced by the action
 * just before it. The drawer is opened without animation and settled through HomeStart before its
 * state is asserted.
 */
package com.bratero.politicalframes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallException;
import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.display.ExitDialogHolder;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * Pops the next started intent and returns its target class name, or null when nothing was
     * started; each call consumes one intent.
     */
    private static String opened(DashboardActivity dashboard) {
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void dashboardListsTheDataAndEachButtonAndDrawerItemOpensItsScreen() {
        DashboardActivity dashboard = HomeStart.dashboard();

        assertEquals(5, ((RecyclerView) dashboard.findViewById(R.id.rv_categories)).getAdapter().getItemCount());
        // The latest strip must show exactly as many items as getPartyEvents returns for
        // upcoming_events.
        assertEquals(dashboard.getPartyEvents(dashboard, "upcoming_events").size(), ((RecyclerView) dashboard.findViewById(R.id.rv_latest)).getAdapter().getItemCount());
        assertTrue(dashboard.upcomingEvents.size() > 0);
        assertEquals(3, ((RecyclerView) dashboard.findViewById(R.id.rv_other_pps)).getAdapter().getItemCount());

        // The three arrays run in parallel: the button and drawer item at index i must both open
        // the screen at index i.
        int[] buttons = {R.id.profileMakerBtn, R.id.customizeBtn, R.id.quotesBtn, R.id.socialPostBtn, R.id.viewAllBtn, R.id.savedBtn};
        int[] items = {R.id.nav_profile_maker, R.id.nav_customize, R.id.nav_quotes, R.id.nav_social_post, R.id.nav_events, R.id.nav_saved};
        Class<?>[] screens = {ViewPartyActivity.class, SelectBgActivity.class, QuotesActivity.class, SocialPostActivity.class, ViewAllEventsActivity.class, SavedImageActivity.class};
        NavigationView drawerMenu = dashboard.findViewById(R.id.nav_view);
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        for (int i = 0; i < buttons.length; i++) {
            dashboard.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), opened(dashboard));

            // Opened without animation so the menu item can be fired right away.
            drawer.openDrawer(GravityCompat.START, false);
            drawerMenu.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), opened(dashboard));
            // After the item is handled, the drawer must end up closed.
            HomeStart.settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // A second press of the profile button is made only to read its extras: the intent carries
        // type profile.
        dashboard.findViewById(R.id.profileMakerBtn).performClick();
        assertEquals("profile", shadowOf(dashboard).getNextStartedActivity().getStringExtra("type"));
        dashboard.findViewById(R.id.yourPartyBtn).performClick();
        // The your-party button starts no activity.
        assertNull(opened(dashboard));
    }

    @Test
    public void aPartyOpensItsFramesAnEventItsScreenAnotherAppItsStoreLink() {
        DashboardActivity dashboard = HomeStart.dashboard();

        // The first party card; the frames intent must carry both the English and Urdu party
        // names.
        View party = ((RecyclerView) dashboard.findViewById(R.id.rv_categories)).getChildAt(0);
        assertEquals("Tehreek-e-Insaf", ((TextView) party.findViewById(R.id.tv_title)).getText().toString());
        party.performClick();
        Intent frames = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ViewPartyActivity.class.getName(), frames.getComponent().getClassName());
        assertEquals("Tehreek-e-Insaf", frames.getStringExtra("partyName"));
        assertEquals("تحریک انصاف", frames.getStringExtra("partyNameUrdu"));

        ((RecyclerView) dashboard.findViewById(R.id.rv_latest)).getChildAt(0).performClick();
        Intent event = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ViewEventScreen.class.getName(), event.getComponent().getClassName());
        // The event screen receives the name of the first upcoming event.
        assertEquals(dashboard.upcomingEvents.get(0).name, event.getStringExtra("eventName"));

        ((RecyclerView) dashboard.findViewById(R.id.rv_other_pps)).getChildAt(0).performClick();
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        // The other-apps strip opens a store page through a view intent rather than an activity of
        // this app.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.za.photoframes.editor", store.getDataString());
    }

    @Test
    public void backClosesTheDrawerElseAsksWhetherToExit() {
        DashboardActivity dashboard = HomeStart.dashboard();
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);

        // With the drawer open, back must only close it and leave the exit dialog hidden.
        drawer.openDrawer(GravityCompat.START, false);
        dashboard.onBackPressed();
        HomeStart.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(ExitDialogHolder.dialog.isShowing());

        // With the drawer closed, back shows the exit dialog; choosing no dismisses it and the
        // activity keeps running.
        dashboard.onBackPressed();
        assertTrue(ExitDialogHolder.dialog.isShowing());
        ExitDialogHolder.dialog.findViewById(R.id.exit_dialog_noTextView).performClick();
        assertFalse(ExitDialogHolder.dialog.isShowing());
        assertFalse(dashboard.isFinishing());

        dashboard.onBackPressed();
        // Rate starts a market link for this package; exit then dismisses the dialog and finishes
        // the activity.
        ExitDialogHolder.dialog.findViewById(R.id.exit_dialog_rateTextView).performClick();
        assertEquals("market://details?id=" + dashboard.getPackageName(), shadowOf(dashboard).getNextStartedActivity().getDataString());
        ExitDialogHolder.dialog.findViewById(R.id.exit_dialog_exitTextView).performClick();
        assertFalse(ExitDialogHolder.dialog.isShowing());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void theUpdateCheckEndsInPlaysFailureWithoutACrash() {
        DashboardActivity dashboard = HomeStart.dashboard();
        // The task is taken before idling so its outcome can be read afterwards.
        Task<AppUpdateInfo> check = dashboard.appUpdateManager.getAppUpdateInfo();
        HomeStart.idle(1);

        // The update check fails here with error code -9, and the dashboard must stay open.
        assertEquals(-9, ((InstallException) check.getException()).getErrorCode());
        assertFalse(dashboard.isFinishing());
    }
}
