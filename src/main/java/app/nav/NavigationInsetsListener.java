/*
 * Keeps a NavigationView's top and bottom inset foregrounds in step with where it sits on screen,
 * and recalculates them on every global layout pass.
 */
package app.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

public class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public NavigationInsetsListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onGlobalLayout() {
        int[] location = new int[2];
        navigationView.getLocationOnScreen(location);
        // The top foreground is drawn only when the view's top edge is at screen y 0; any offset,
        // such as 24, turns it off.
        final boolean isTop = location[1] == 0;
        navigationView.setDrawTopInsetForeground(isTop);

        Activity activity = null;
        Context context = navigationView.getContext();
        // Walks base contexts through the wrappers until it finds the hosting Activity; if none is
        // found, the bottom setting is left as it was.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (activity != null) {
            // The bottom foreground needs both conditions: the view must be as tall as the content
            // area, and the navigation bar color must have nonzero alpha, so a fully transparent
            // bar disables it.
            boolean drawBottom = activity.findViewById(android.R.id.content).getHeight() == navigationView.getHeight();
            boolean hasVisibleNavBar = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            navigationView.setDrawBottomInsetForeground(drawBottom && hasVisibleNavBar);
        }
    }
}
