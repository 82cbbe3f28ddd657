package app.ui.listeners;

import android.content.IntentSender;

import appupdate.ActivityResult;
import appupdate.ResultKey;
import com.bratero.politicalframes.Activities.DashboardActivity;
import tasks.SuccessListener;

/**
 * Reacts to the app-update info result by starting an update flow or by prompting the user to
 * install.
 */
public final class DashboardResultListener implements SuccessListener
{
    public final DashboardActivity activity;

    public DashboardResultListener(DashboardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result)
    {
        DashboardActivity dashboardActivity = activity;
        ActivityResult activityResult = (ActivityResult) result;

        // An update flow starts only when both checks pass. Otherwise the install-status branch is
        // tried.
        if (activityResult.updateAvailability == 2 && activityResult.resolveIntent(ResultKey.ofType(0)) != null)
        {
            try
            {
                // 123 is the request code passed with the flow. The activity's result handling has
                // to match it.
                dashboardActivity.appUpdateManager.startUpdateFlow(activityResult, 0, activity, 123);
            }
            catch (IntentSender.SendIntentException e)
            {
                e.printStackTrace();
            }
        }
        else if (activityResult.installStatus == 11)
        {
            // Install status 11 is routed to the install snackbar.
            dashboardActivity.showInstallSnackbar();
        }
    }
}
