/*
 * Listens to in-app update install progress for DashboardActivity and turns each status code into
 * a dashboard action. Status 11 shows the install snackbar, and status 4 unregisters the
 * dashboard's stored installListener from its appUpdateManager. Any other status is shown as a
 * long toast. The dashboard fields are read on every update, so they must be set before updates
 * arrive.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.bratero.politicalframes.Activities.DashboardActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Reacts to in-app update install state changes on the dashboard.
 */
public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    public final DashboardActivity dashboard;

    public AppUpdateStateListener(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        InstallState installState = (InstallState) state;
        if (installState.installStatus() == 11) {
            dashboard.showInstallSnackbar();
        } else if (installState.installStatus() == 4) {
            // The null check skips unregistering when the dashboard has no update manager yet.
            if (dashboard.appUpdateManager != null) {
                dashboard.appUpdateManager.unregisterListener(dashboard.installListener);
            }
        } else {
            // The raw status code is appended to the text, for example
            // "InstallStateUpdatedListener: state: 2".
            Toast.makeText(
                            dashboard.getApplicationContext(),
                            "InstallStateUpdatedListener: state: "
                                    + installState.installStatus(),
                            Toast.LENGTH_LONG)
                    .show();
        }
    }
}
