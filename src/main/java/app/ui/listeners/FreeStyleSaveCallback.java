/*
 * Finishes a save started through FileSaveHelper for the free-style screen. Once the helper
 * reports success, it renders the activity's parentLayout to a bitmap and writes it to the given
 * path, using the format and quality fixed at construction. It then refreshes the media store and
 * runs the scanner, opens the saved-image preview and may show an interstitial ad. Every step
 * reads fields on the activity rather than state of its own.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import app.listeners.MediaScanListener;
import com.bratero.politicalframes.Activities.FreeStyleActivity;
import com.bratero.politicalframes.Activities.SavedPreviewActivity;
import com.bratero.politicalframes.Ads.AppControllerZ;
import com.bratero.politicalframes.Editor.FileSaveHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Completion callback for {@link FileSaveHelper}. On success, compresses
 * the rendered layout into the file the caller asked for, notifies the
 * MediaStore, and navigates to {@link SavedPreviewActivity}.
 */
public final class FreeStyleSaveCallback implements FileSaveHelper.SaveCallback {

    public final FreeStyleActivity activity;
    public final Bitmap.CompressFormat format;
    public final int quality;

    public FreeStyleSaveCallback(FreeStyleActivity activity, Bitmap.CompressFormat format, int quality) {
        this.activity = activity;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public void onImageSaved(boolean success, String filePath, String savedFileName, Uri imageUri) {
        // A failed save ends here silently, and no file is opened or written.
        if (!success) {
            return;
        }
        File newFile = new File(filePath);
        try {
            // With append set to false, any existing content is truncated. The file is opened even
            // when photoEditorView is null, and in that case it is closed with nothing written.
            FileOutputStream fos = new FileOutputStream(newFile, false);
            if (activity.photoEditorView != null) {
                Bitmap bitmap = activity.renderBitmap(activity.parentLayout);
                // quality goes straight to Bitmap.compress, which expects 0 to 100 and ignores it
                // for PNG.
                bitmap.compress(format, quality, fos);

                // Tell the gallery to update itself when image is saved
                activity.fileSaveHelper.notifyMediaStore(activity.getContentResolver());
                MediaScannerConnection.scanFile(activity.activityContext,
                        new String[]{imageUri.toString()},
                        null,
                        MediaScanListener.INSTANCE);
                // The preview receives the file path and the activity's category name as the
                // extras imagePath and catName.
                Intent intent = new Intent(activity.activity, SavedPreviewActivity.class);
                intent.putExtra("imagePath", filePath.toString());
                intent.putExtra("catName", activity.categoryName);
                activity.startActivity(intent);
                activity.showMessage("Succeed! Image Saved to Gallery");
                // The interstitial is skipped only when the shared adFree flag is set.
                if (!AppControllerZ.adFree) {
                    AppControllerZ.showInterstitialAd(activity.activity);
                }
            }
            // Flush and close run after the navigation and ad calls, so the preview is started
            // before the stream is closed.
            fos.flush();
            fos.close();
            Log.d("SavingImg007", "Filed Saved Successfully");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("SavingImg007", "Failed to save File");
        }
    }
}
