package app.ui.listeners;

import com.bratero.politicalframes.Activities.FreeStyleActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shared click listener: action 0 goes back from the free-style editor, any other
 * action dismisses the bottom sheet passed as target.
 */
public final class ClickActionDispatcher implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickActionDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The target must match the action: a FreeStyleActivity for 0, a bottom sheet for anything
        // else, or the cast throws ClassCastException.
        switch (action) {
            case 0:
                FreeStyleActivity activity = (FreeStyleActivity) target;
                activity.onBackPressed();
                break;
            default:
                BottomSheetDialog sheet = (BottomSheetDialog) target;
                sheet.dismiss();
                break;
        }
    }
}
