package ads.display;

import android.app.Activity;
import android.view.View;

/**
 * Listener for the exit button of the exit dialog.
 *
 * A click dismisses {@link ExitDialogHolder#dialog} and calls activity.finishAffinity().
 */

public class ExitClickListener implements View.OnClickListener {

    public final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * ExitDialogHolder.dialog must be set before any click. Otherwise dismiss throws and the
     * activity is not finished.
     */
    @Override
    public void onClick(View v) {
        ExitDialogHolder.dialog.dismiss();
        activity.finishAffinity();
    }
}
