package app.listeners;

import android.view.View;

import com.bratero.politicalframes.MainActivity;

import dialogs.BottomSheetDialogBase;

/**
 * Click handler that only dismisses the bottom sheet it was built with.
 */
public final class DismissSheetClickListener4 implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.a_2 sheet;

    @Override
    public final void onClick(View view) {
        BottomSheetDialogBase dialog = this.sheet;
        int i = MainActivity.sharedState;
        // The read of sharedState above has no effect on this call.
        dialog.dismiss();
    }

    public DismissSheetClickListener4(com.google.android.material.bottomsheet.a_2 sheet) {
        this.sheet = sheet;
    }
}
