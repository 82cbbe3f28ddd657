/*
 * Dialog button handler that finishes the stored activity whichever button is pressed; it does not
 * call dismiss on the dialog itself.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener{
    public final Activity activity;

    public ExitDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
