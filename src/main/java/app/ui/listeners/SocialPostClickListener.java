/*
 * Click handler whose kind decides the target: 0 treats it as a SocialPostActivity and sends a
 * back press, any other value treats it as a BottomSheetDialog and dismisses it.
 */
package app.ui.listeners;

import android.view.View;

import com.bratero.politicalframes.Activities.SocialPostActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SocialPostClickListener implements View.OnClickListener
{
    /**
     * The target's runtime type must match this value, or the cast in onClick throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SocialPostClickListener(Object target, int kind)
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
                // SocialPostActivity back button
                SocialPostActivity activity = (SocialPostActivity) target;
                activity.onBackPressed();
                return;
            }
            default:
            {
                // Dismiss the bottom sheet
                BottomSheetDialog dialog = (BottomSheetDialog) target;

                dialog.dismiss();
            }
        }
    }
}
