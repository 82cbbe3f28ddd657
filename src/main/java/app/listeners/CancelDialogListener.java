/*
 * Shared stateless dialog button handler; INSTANCE can be attached to any number of dialogs
 * because clicking only cancels the dialog that fired it.
 */
package app.listeners;

public final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

}
