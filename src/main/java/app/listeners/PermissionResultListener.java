/*
 * Dexter listener that records the outcome of a multi-permission request in
 * MainActivity.permissionsGranted. Permanent denials are passed to
 * MainActivity.handlePermanentDenial together with the host activity. When some permissions are
 * denied but none permanently, the flag is left as it was. Rationale prompts are skipped by
 * continuing the request at once.
 */
package app.listeners;

import android.app.Activity;

import com.bratero.politicalframes.MainActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionResultListener implements MultiplePermissionsListener
{
    public final Activity hostActivity;
    public final MainActivity mainActivity;

    public PermissionResultListener(MainActivity mainActivity,Activity hostActivity) {
        this.mainActivity=mainActivity;
        this.hostActivity=hostActivity;
    }
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report)
    {
        // All-granted is checked first, so the permanent-denial branch runs only when at least one
        // permission was refused.
        if (report.areAllPermissionsGranted())
            mainActivity.permissionsGranted = true;
        else if (report.isAnyPermissionPermanentlyDenied())
        {
            mainActivity.permissionsGranted = false;
            mainActivity.handlePermanentDenial(hostActivity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token)
    {
        // Continues the request straight away without showing any rationale.
        token.continuePermissionRequest();
    }
}
