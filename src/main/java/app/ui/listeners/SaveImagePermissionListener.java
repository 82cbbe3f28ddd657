/*
 * Dexter permission listener for saving an edited image: once every requested permission is
 * granted it saves with the stored format and quality, and if any is permanently denied it hands
 * the edit activity's inner activity to handlePermanentDenial.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.bratero.politicalframes.Activities.EditFrameActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class SaveImagePermissionListener implements MultiplePermissionsListener
{
    public final EditFrameActivity activity;
    public final Bitmap.CompressFormat format;
    /**
     * Compression quality passed unchanged to saveEditedImage, along with format.
     */
    public final int quality;

    public SaveImagePermissionListener(
            EditFrameActivity activity,
            Bitmap.CompressFormat format,
            int quality
    )
    {
        this.activity = activity;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token)
    {
        // Continues the request at once, so no rationale screen is shown before the system asks
        // again.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A denial that is not permanent matches neither branch, so nothing is saved and no
        // message follows.
        if (report.areAllPermissionsGranted()) {
            activity.saveEditedImage(format,quality);
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            activity.handlePermanentDenial(activity.activity);
        }
    }

}
