/*
 * Dismisses the stored bottom sheet on click. The mode given to the constructor selects case 0,
 * case 1 or the default branch, yet each branch makes the same dismiss call, so any mode value
 * gives the same result.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissSheetModeListener2 implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog sheet;

    public DismissSheetModeListener2(BottomSheetDialog sheet, int i) {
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
            case 1:
                BottomSheetDialog dialog2 = this.sheet;
                dialog2.dismiss();
                return;
            default:
                BottomSheetDialog dialog3 = this.sheet;
                dialog3.dismiss();
                return;
        }
    }
}
