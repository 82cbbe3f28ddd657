package app.ui.listeners;

import android.view.View;

import com.bratero.politicalframes.Activities.ViewAllEventsActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes a bottom sheet or the view-all-events screen in response to a tap.
 *
 * <p>Action selector:
 * <ul>
 *   <li><b>0</b>, <b>1</b>, <b>2</b>: dismiss the target {@link BottomSheetDialog}.</li>
 *   <li>otherwise: call {@link ViewAllEventsActivity#onBackPressed()} on the target.</li>
 * </ul>
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * kind chooses the cast: 0 to 2 need a BottomSheetDialog, and anything else needs a
     * ViewAllEventsActivity.
     */
    public NavigationClickListener(Object anchor, int kind) {
        this.action = kind;
        this.target = anchor;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Cases 0, 1 and 2 act identically, dismissing the sheet.
            case 0:
                ((BottomSheetDialog) target).dismiss();
                break;
            case 1:
                ((BottomSheetDialog) target).dismiss();
                break;
            case 2:
                ((BottomSheetDialog) target).dismiss();
                break;
            default:
                ((ViewAllEventsActivity) target).onBackPressed();
                break;
        }
    }
}
