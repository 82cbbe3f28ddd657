package app.ui.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dismisses the given bottom-sheet dialog when clicked.
 */
public final class DismissDialogClickListener implements android.view.View.OnClickListener {

    /** The bottom-sheet dialog to dismiss on click. */
    public final BottomSheetDialog dialog;

    /**
     * Construct the listener.
     * @param dialog the bottom-sheet dialog
     */
    public DismissDialogClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        BottomSheetDialog dialog = this.dialog;
        dialog.dismiss();
    }
}
