/*
 * Dismisses the stored bottom sheet on click. The constructor's mode picks a switch branch, but
 * mode 0 and every other value run the same dismiss call, so the result is the same for any mode.
 * A null sheet throws NullPointerException.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissSheetModeListener implements View.OnClickListener {
    public final int mode;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public DismissSheetModeListener(com.google.android.material.bottomsheet.BottomSheetDialog sheet, int i) {
        this.mode = i;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BottomSheetDialog dialog = this.sheet;
                dialog.dismiss();
                return;
            default:
                BottomSheetDialog dialog2 = this.sheet;
                dialog2.dismiss();
                return;
        }
    }
}
