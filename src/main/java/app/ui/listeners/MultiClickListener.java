/*
 * Click handler whose kind picks the action: 0 and 1 both dismiss a BottomSheetDialog target, and
 * any other value sends a back press to a ViewEventScreen target.
 */
package app.ui.listeners;

import android.view.View;

import com.bratero.politicalframes.Activities.ViewEventScreen;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MultiClickListener implements View.OnClickListener
{
    /**
     * The target must match the branch's type at runtime: a dialog for 0 or 1, a ViewEventScreen
     * otherwise, or onClick throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
            {
                // Dismiss the bottom sheet
                BottomSheetDialog dialog = (BottomSheetDialog) target;

                dialog.dismiss();
                return;
            }
            case 1:
            {
                // Dismiss the bottom sheet
                BottomSheetDialog dialog = (BottomSheetDialog) target;

                dialog.dismiss();
                return;
            }
            default:
            {
                // ViewEventScreen back button
                ViewEventScreen activity = (ViewEventScreen) target;
                activity.onBackPressed();
            }
        }
    }
}
