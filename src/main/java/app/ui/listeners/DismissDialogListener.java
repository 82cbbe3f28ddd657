/*
 * Click listener that closes the bottom sheet it was built with. The mode value is stored, but
 * mode 0 and the default branch make the same dismiss call, so every mode value behaves the same.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener that simply dismisses a {@link BottomSheetDialog}.
 */
public final class DismissDialogListener implements View.OnClickListener {

    public final int mode;
    public final BottomSheetDialog dialog;

    public DismissDialogListener(BottomSheetDialog dialog,int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode)
        {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
