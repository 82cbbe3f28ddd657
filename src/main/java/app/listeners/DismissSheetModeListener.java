package app.listeners;

import android.view.View;

import com.bratero.politicalframes.MainActivity;

import dialogs.BottomSheetDialogBase;

/**
 * Dismisses the sheet on click; mode is kept, but every mode value leads to the same dismiss.
 */
public final class DismissSheetModeListener implements View.OnClickListener {
    public final int mode;
    public final com.google.android.material.bottomsheet.a_2 sheet;

    public DismissSheetModeListener(com.google.android.material.bottomsheet.a_2 sheet, int i) {
        this.mode = i;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Both branches behave the same, so any int is a valid mode.
        switch (this.mode) {
            case 0:
                BottomSheetDialogBase dialog = this.sheet;
                int i = MainActivity.sharedState;
                dialog.dismiss();
                return;
            default:
                BottomSheetDialogBase dialog2 = this.sheet;
                int i2 = MainActivity.sharedState;
                dialog2.dismiss();
                return;
        }
    }
}
