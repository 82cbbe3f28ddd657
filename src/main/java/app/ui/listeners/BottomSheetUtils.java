/*
 * Two static helpers: one builds a bottom sheet dialog from a layout with its cancel behavior set,
 * the other maps an int type to a fixed name string.
 */
package app.ui.listeners;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetUtils
{
    /**
     * Creates a pre-configured {@link BottomSheetDialog}.
     */
    public static BottomSheetDialog createBottomSheet(
            Activity activity,
            int layoutResId,
            boolean canceledOnTouchOutside,
            boolean cancelable
    )
    {
        // The dialog is only configured here, not shown; callers must call show on it.
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(layoutResId);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Returns the name of the given type constant, or "null" if it is unknown.
     */
    public static String interpolationName(int type)
    {
        // Any value other than 1 or 2 returns the four-letter string "null", not a null reference,
        // so callers can concatenate it without a check.
        String result = "null";

        if (type == 1)
        {
            result = "EXPONENTIAL";
        }
        else if (type == 2)
        {
            result = "LINEAR";
        }

        return result;
    }
}
