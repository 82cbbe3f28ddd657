/*
 * Crops the view's image and posts the result to the view's handler as a SaveBitmapTask. Any
 * exception is routed through postError.
 */
package app.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import callbacks.CropCallback;

import com.bratero.politicalframes.CropPlugin.CropImageView;

public class LoadImageTask implements Runnable {

    public final CropCallback callback;
    public final Uri uri;
    public final CropImageView view;

    public LoadImageTask(CropImageView cropImageView, Uri uri2, CropCallback cropCallback) {
        view = cropImageView;
        uri = uri2;
        callback = cropCallback;
    }

    @Override
    public void run() {
        try {
            view.isLoading.set(true);
            // A null uri keeps the view's current source.
            if (uri != null) {
                view.sourceUri = uri;
            }
            Bitmap bitmap = CropImageView.cropImage(view);
            Handler handler = view.handler;
            CropCallback callback = this.callback;
            handler.post(new SaveBitmapTask(this, callback, bitmap));
        } catch (Exception e) {
            CropImageView.postError(view, this.callback, e);
        } finally {
            // The loading flag is cleared in finally, so it resets on success and on failure
            // alike.
            view.isLoading.set(false);
        }

    }


}
