/*
 * Dexter multiple-permission callback for saving a free-style image. It holds the compression
 * format and quality chosen before the request and passes them unchanged to
 * FreeStyleActivity.saveImage once every permission is granted. If some permissions are denied but
 * none permanently, nothing happens.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.bratero.politicalframes.Activities.FreeStyleActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Permission callback for the free-style save flow. Forwards to
 * {@link FreeStyleActivity#saveImage(Bitmap.CompressFormat, int)} when granted, otherwise
 * notifies the activity if any permission was permanently denied.
 */
public class FreeStylePermissionListener implements MultiplePermissionsListener {
    public final FreeStyleActivity activity;
    public final Bitmap.CompressFormat format;
    public final int quality;

    public FreeStylePermissionListener(
            FreeStyleActivity activity, Bitmap.CompressFormat format, int quality) {
        this.activity = activity;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(
            List<PermissionRequest> list, PermissionToken permissionToken) {
        // The rationale step is skipped: the token resumes the request at once, so no explanation
        // is shown before the system prompt.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            activity.saveImage(format, quality);
        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            // The activity's own activity field is what gets passed to the denial handler.
            activity.handlePermanentDenial(activity.activity);
        }
    }
}
