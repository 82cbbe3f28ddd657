/*
 * Finishes a save started through FileSaveHelper for the frame editor. On success it renders
 * photoEditorView to a bitmap and writes it to the given path, using the format and quality fixed
 * at construction. It then refreshes the media store and scanner, opens the saved-image preview
 * and shows bgTransparentView. Compared with the free-style callback, it renders a different view,
 * reads catName for the category and has no ad step.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.listeners.MediaScanListener;
import com.bratero.politicalframes.Activities.EditFrameActivity;
import com.bratero.politicalframes.Activities.SavedPreviewActivity;
import com.bratero.politicalframes.Editor.FileSaveHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Completion callback for {@link FileSaveHelper}. On success, compresses
 * the rendered editor view into the file the caller asked for, notifies
 * the MediaStore, and navigates to {@link SavedPreviewActivity}.
 */
public final class SaveImageCallback implements FileSaveHelper.SaveCallback {

    public final EditFrameActivity activity;
    public final Bitmap.CompressFormat format;
    public final int quality;

    public SaveImageCallback(EditFrameActivity activity, Bitmap.CompressFormat format, int quality) {
        this.activity = activity;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public void onImageSaved(boolean success, String filePath, String savedFileName, Uri imageUri) {
        // A failed save returns at once and leaves the file untouched.
        if (!success) {
            return;
        }
        File newFile = new File(filePath);
        try {
            // With append set to false, the target is truncated. The stream is opened even when
            // photoEditorView is null, and that path closes it with nothing written.
            FileOutputStream fos = new FileOutputStream(newFile, false);
            if (activity.photoEditorView != null) {
                Bitmap bitmap = activity.renderBitmap(activity.photoEditorView);
                // Quality affects lossy formats such as JPEG, while PNG ignores it.
                bitmap.compress(format, quality, fos);
                activity.fileSaveHelper.notifyMediaStore(activity.getContentResolver());
                MediaScannerConnection.scanFile(activity.context,
                        new String[]{imageUri.toString()},
                        null,
                        MediaScanListener.INSTANCE);
                // The preview receives the path and the activity's catName as the extras imagePath
                // and catName.
                Intent intent = new Intent(activity.activity, SavedPreviewActivity.class);
                intent.putExtra("imagePath", filePath.toString());
                intent.putExtra("catName", activity.catName);
                activity.startActivity(intent);
                activity.showMessage("Succeed! Image Saved to Gallery");
                // The transparent background view becomes visible only after the preview activity
                // has been started.
                activity.bgTransparentView.setVisibility(View.VISIBLE);
            }
            fos.flush();
            fos.close();
            Log.d("SavingImg007", "Filed Saved Successfully");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("SavingImg007", "Failed to save File");
        }
    }
}
