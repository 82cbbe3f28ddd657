package ads.display;

import android.app.Dialog;

/**
 * This class is used to hold the exit dialog
 */


public class ExitDialogHolder {
    /**
     * This is static and shared by all users. It stays null until assigned, and ExitClickListener
     * dismisses it.
     */
    public static Dialog dialog;
}
