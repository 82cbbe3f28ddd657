/*
 * Closes the bottom sheet and sets the stored view back to full opacity (alpha 1.0) on each click;
 * the clicked view itself is ignored.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissSheetAlphaListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final View view;

    @Override
    public final void onClick(View view2) {
        BottomSheetDialog dialog = this.sheet;
        View imageView = this.view;
        dialog.dismiss();
        imageView.setAlpha(1.0f);
    }

    public DismissSheetAlphaListener(BottomSheetDialog sheet, View imageView) {
        this.sheet = sheet;
        this.view = imageView;
    }
}
