package util;

import android.app.Dialog;
import android.view.Window;

/**
 * Sizes, backs and places a dialog's window, and hands the window back for further flags.
 */
public final class WindowStyler {

    public static Window applyWindowStyle(Dialog dialog, int width, int height, int backgroundRes, int gravity) {
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        window.setBackgroundDrawableResource(backgroundRes);
        window.setGravity(gravity);
        // Returns the same window so callers can add flags without fetching it again.
        return window;
    }
}
