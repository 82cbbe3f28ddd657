/*
 * Saves the bitmap to the given uri, then, on the view's handler, tells the crop activity it is
 * done. It then either opens the free-style editor with the uri or returns the uri as the activity
 * result, and finishes the crop screen in both cases.
 */
package app.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import callbacks.SaveCallback;

import com.bratero.politicalframes.Activities.FreeStyleActivity;
import com.bratero.politicalframes.CropPlugin.CropImageActivity;
import com.bratero.politicalframes.CropPlugin.CropImageView;

public class SaveResultTask implements Runnable {

    public final CropImageView view;
    public final Bitmap bitmap;
    public final Uri uri;
    public final SaveCallback callback;

    public SaveResultTask(CropImageView cropImageView, Bitmap bitmap2, Uri uri2, SaveCallback saveCallback) {
        view = cropImageView;
        bitmap = bitmap2;
        uri = uri2;
        callback = saveCallback;
    }

    @Override
    public void run() {
        try {
            view.isSaving.set(true);
            CropImageView.saveBitmap(view, bitmap, uri);
            // The follow-up is posted so that the activity is touched on the handler's thread.
            view.handler.post(new Runnable() {

                @Override
                public void run() {
                    SaveCallback callback = SaveResultTask.this.callback;
                    // With no callback the file is still saved, but nothing else happens.
                    if (callback != null) {

                        Uri resultUri = SaveResultTask.this.uri;
                        // The callback must be a CropImageActivity.SaveListener, or this cast
                        // throws.
                        CropImageActivity.SaveListener listener = (CropImageActivity.SaveListener) callback;
                        listener.activity.onSaveComplete();
                        if (listener.activity.openFreeStyle) {
                            Intent intent = new Intent(listener.activity.context, FreeStyleActivity.class);
                            intent.putExtra("framePath", resultUri);
                            intent.putExtra("isGalleryBg", true);
                            intent.setData(resultUri);
                            listener.activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setData(resultUri);
                            listener.activity.setResult(Activity.RESULT_OK, intent);
                        }
                        listener.activity.finish();
                        System.out.println("bbbbbbbbbbbbbbbbbbbbbpo02-=" + listener.activity.openFreeStyle + ":" + resultUri);
                    }
                }
            });
        } catch (Exception e) {
            // A save failure skips the follow-up and goes to the callback through postError.
            CropImageView.postError(view, callback, e);
        } finally {
            // isSaving resets as soon as saveBitmap returns, possibly before the posted follow-up
            // has run.
            view.isSaving.set(false);
        }
    }
}
