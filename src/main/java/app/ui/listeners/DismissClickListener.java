package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.bratero.politicalframes.Activities.QuotesActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dismisses a dialog, sheet, or activity in response to a click.
 *
 * <p>Action selector:
 * <ul>
 *   <li><b>0</b>: cast to {@link Dialog}, call {@link Dialog#dismiss()}.</li>
 *   <li><b>1</b>: cast to {@link QuotesActivity}, call {@link QuotesActivity#onBackPressed()}.</li>
 *   <li>otherwise: cast to {@link BottomSheetDialog}, call {@link BottomSheetDialog#dismiss()}.</li>
 * </ul>
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * kind chooses the cast in onClick, so dismissable must be of the matching type or the click
     * throws ClassCastException.
     */
    public DismissClickListener(Object dismissable, int kind) {
        this.action = kind;
        this.target = dismissable;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((Dialog) target).dismiss();
                break;
            case 1:
                ((QuotesActivity) target).onBackPressed();
                break;
            default:
                ((BottomSheetDialog) target).dismiss();
                break;
        }
    }
}
