/*
 * Shows the system request, with request code 1, only when the permission is not granted and the
 * context is an Activity. With an already granted permission or a non-Activity context, nothing
 * happens.
 */
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for one runtime permission when it is not yet granted.
 */
public final class PermissionHelper {

    public static void requestPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 1);
        }
    }
}
