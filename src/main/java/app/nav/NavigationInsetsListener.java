package app.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import e6.k_2;

/**
 * Keeps the navigation view's top and bottom inset foregrounds in step with where it sits on
 * screen after each layout.
 */
public class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public NavigationInsetsListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onGlobalLayout() {
        navigationView.getLocationOnScreen(navigationView.q);
        // Only a view at screen y 0 lies under the status bar, so only then is the top inset
        // drawn.
        final boolean isTop = navigationView.q[1] == 0;
        k_2 helper = navigationView.n;
        // Skips g() when nothing changed, since layout callbacks fire often.
        if (helper.C != isTop) {
            helper.C = isTop;
            helper.g();
        }
        navigationView.setDrawTopInsetForeground(isTop && navigationView.t);

        Activity activity = null;
        Context context = navigationView.getContext();
        // Unwraps ContextWrapper layers until an Activity is found; with no Activity the bottom
        // setting is left as it was.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (activity != null) {
            // The bottom inset is drawn only when the view fills the content area and the
            // navigation bar is not fully transparent.
            boolean drawBottom = activity.findViewById(android.R.id.content).getHeight() == navigationView.getHeight();
            boolean hasVisibleNavBar = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            navigationView.setDrawBottomInsetForeground(drawBottom && hasVisibleNavBar && navigationView.u);
        }
    }
}
