package com.bratero.politicalframes.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;

import org.robolectric.Robolectric;

import java.time.Duration;

/** The app's start as Android runs it: the launcher's splash, then the screen it opens. */
final class HomeStart {
    private HomeStart() {
    }

    /**
     * Advances the main looper's clock by whole seconds and runs every task that falls due by
     * then.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the drawer's slide to its end (nothing draws the window here, which would drive it). */
    static void settle(DrawerLayout drawer) {
        // The drawer's scroller only moves when computeScroll is called, so each of the ten
        // simulated seconds is followed by one call.
        for (int step = 0; step < 10; step++) {
            idle(1);
            drawer.computeScroll();
        }
        idle(1);
    }

    /** Launches SplashActivity and runs the clock until it starts the next screen (at most 10 s). */
    static Intent splashUntilNext(SplashActivity splash) {
        Intent next = null;
        // Polls once per simulated second and stops at the first started activity; returns null if
        // none has started after 10 s.
        for (int second = 0; second < 10 && next == null; second++) {
            idle(1);
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    static DashboardActivity dashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Built from the intent the splash started, so the dashboard sees exactly the extras the
        // splash sent.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, splashUntilNext(splash)).setup().get();
        // One more second runs the tasks the dashboard posted during setup.
        idle(1);
        return dashboard;
    }
}
