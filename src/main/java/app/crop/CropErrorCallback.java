/*
 * Reports a crop failure to the user with a fixed retry message, whatever throwable arrives.
 * SaveBitmapTask also casts its callback to this type to reach the activity.
 */
package app.crop;

import callbacks.CropCallback;

import com.bratero.politicalframes.CropPlugin.CropImageActivity;

public class CropErrorCallback implements CropCallback {

    public final CropImageActivity activity;

    public CropErrorCallback(CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override
    public void onError(Throwable th) {
        activity.showMessage("Failed! Please Try again.");
    }
}
