/*
 * Click listener that only dismisses the bottom sheet it was built with. The clicked view is
 * ignored, and a null sheet throws NullPointerException on click.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissSheetClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.sheet;
        dialog.dismiss();
    }

    public DismissSheetClickListener(com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        this.sheet = sheet;
    }
}
