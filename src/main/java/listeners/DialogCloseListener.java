package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of a plain dialog: dismisses it. The index is the caller's defaultIndex and
 * selects nothing.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int index;

    public DialogCloseListener(Dialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Only dismisses. index is never read, so any value closes the dialog the same way.
        dialog.dismiss();
    }
}
