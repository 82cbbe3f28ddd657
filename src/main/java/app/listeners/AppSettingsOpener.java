/*
 * Dialog button handler that cancels its dialog and opens the system app-details settings screen
 * for the current package. It starts that screen for a result, so the context activity is called
 * back when the user returns.
 */
package app.listeners;

import android.net.Uri;
import android.provider.Settings;

public final class AppSettingsOpener implements android.content.DialogInterface.OnClickListener {
    public final com.bratero.politicalframes.MainActivity activity;
    public final android.app.Activity context;

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        android.content.Intent intent = new android.content.Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme with the package name builds a package: URI, which the details
        // screen uses to choose which app to show.
        intent.setData(Uri.fromParts("package", this.context.getPackageName(), null));
        // The context activity's onActivityResult receives request code 101 for this screen.
        this.context.startActivityForResult(intent, 101);

    }

    public AppSettingsOpener(com.bratero.politicalframes.MainActivity activity, android.app.Activity context) {
        this.activity = activity;
        this.context = context;

    }

}
