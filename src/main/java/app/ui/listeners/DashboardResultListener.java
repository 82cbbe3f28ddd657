/*
 * Success callback for an app update info request: it starts the update flow when the reported
 * availability and allowed type match the checked codes, and otherwise shows the dashboard's
 * install snackbar when the install status matches the checked code.
 */
package app.ui.listeners;

import android.content.IntentSender;

import com.bratero.politicalframes.Activities.DashboardActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class DashboardResultListener implements OnSuccessListener
{
    public final DashboardActivity activity;

    public DashboardResultListener(DashboardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result)
    {
        DashboardActivity dashboardActivity = activity;
        AppUpdateInfo activityResult = (AppUpdateInfo) result;

        if (activityResult.updateAvailability() == 2 && activityResult.isUpdateTypeAllowed(0))
        {
            try
            {
                // The dashboard is the activity that receives the flow's result under request code
                // 123; a failure to send the intent is only printed.
                dashboardActivity.appUpdateManager.startUpdateFlowForResult(activityResult, 0, activity, 123);
            }
            catch (IntentSender.SendIntentException e)
            {
                e.printStackTrace();
            }
        }
        else if (activityResult.installStatus() == 11)
        {
            dashboardActivity.showInstallSnackbar();
        }
    }
}
