/*
 * Click handler that dismisses a dialog and then asks MainActivity to navigate with the stored
 * target activity.
 */
package app.listeners;

public final class DialogDismissNavigator implements android.view.View.OnClickListener {
    public final com.bratero.politicalframes.MainActivity activity;
    public final android.app.Dialog dialog;
    public final android.app.Activity targetActivity;

    @Override
    public final void onClick(android.view.View v) {
        // dismiss runs before navigate, so the dialog is already closing when navigation starts.
        dialog.dismiss();
        activity.navigate(targetActivity);
    }

    public DialogDismissNavigator(com.bratero.politicalframes.MainActivity main, android.app.Dialog dialog, android.app.Activity target) {
        this.activity = main;
        this.dialog = dialog;
        this.targetActivity = target;

    }


}
