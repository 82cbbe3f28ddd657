package app.ui.listeners;

import android.graphics.Bitmap;

import com.bratero.politicalframes.Activities.FreeStyleActivity;

/**
 * Saves the edited image and dismisses the save-options dialog. From Android 10 the image is
 * saved directly; on older versions the storage permission is requested first.
 */
public final class SaveImageClickListener implements android.view.View.OnClickListener {

    /** The host activity whose image is saved. */
    public final FreeStyleActivity activity;

    /** The save-options dialog to dismiss once the save flow starts. */
    public final android.app.Dialog dialog;

    /**
     * Construct the click listener.
     * @param activity the host activity
     * @param dialog   the save-options dialog
     */
    public SaveImageClickListener(FreeStyleActivity activity, android.app.Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        FreeStyleActivity activity = this.activity;
        android.app.Dialog dialog = this.dialog;
        // Any exception in the save flow is only logged, and then the dialog stays open because
        // dismiss is skipped.
        try {
            Bitmap.CompressFormat fo = activity.compressFormat;
            int quality = activity.saveQuality;
            // API 29 and up save directly without the storage permission; older versions save only
            // from the permission listener.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                activity.saveImage(fo, quality);
            } else {
                com.karumi.dexter.Dexter.withContext(activity.activityContext).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new FreeStylePermissionListener(activity, fo, quality)).check();
            }
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
