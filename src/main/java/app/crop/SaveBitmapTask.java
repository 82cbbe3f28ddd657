/*
 * Writes the cropped bitmap to a timestamped file in a crop folder of the external cache. It then
 * hands that file's uri to SaveResultTask on the view's executor, or shows a failure message when
 * the folder cannot be made. The callback must be a CropErrorCallback, since every setting is read
 * through its activity.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import callbacks.CropCallback;
import callbacks.SaveCallback;

import com.bratero.politicalframes.CropPlugin.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveBitmapTask implements Runnable {

    public final CropCallback callback;
    public final LoadImageTask owner;
    public final Bitmap bitmap;

    public SaveBitmapTask(LoadImageTask loadTask, CropCallback cropCallback, Bitmap bitmap2) {
        this.owner = loadTask;
        this.callback = cropCallback;
        this.bitmap = bitmap2;
    }

    @Override
    public final void run() {

        LoadImageTask loadImageTask = this.owner;
        CropCallback callback = this.callback;
        Bitmap bitmap = this.bitmap;
        // Any other CropCallback type makes this cast throw ClassCastException.
        CropErrorCallback errorCallback = (CropErrorCallback) callback;
        Context context = errorCallback.activity.context;
        // The file name is the timestamp in day-month-year_hour-minute-second form, followed by
        // the extension.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy_HHmmss");
        Date date = new Date();
        StringBuilder sb = new StringBuilder().append(sdf.format(date)).append(".");
        String ext = "png";
        // compressFormat must be non-null here, because switching on a null enum throws
        // NullPointerException. Only JPEG changes the extension; every other format keeps png.
        switch (errorCallback.activity.compressFormat) {
            case JPEG:
                ext = "jpeg";
                break;
        }
        String name = sb.append(ext).toString();
        File file = new File(context.getExternalCacheDir(), "crop");
        boolean f = file.exists();
        if (!f) {
            // f ends true only if the folder already exists or mkdir succeeds; otherwise uri stays
            // null.
            f = file.mkdir();
        }
        Uri uri = null;
        if (f) {
            File file2 = new File(file, name);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                bitmap.compress(errorCallback.activity.compressFormat, 75, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            uri = Uri.fromFile(file2);
        }
        if (uri != null) {
            CropImageView view = errorCallback.activity.cropImageView;
            Bitmap.CompressFormat format = errorCallback.activity.compressFormat;
            SaveCallback callback1 = errorCallback.activity.saveCallback;
            if (format != null) {
                view.setCompressFormat(format);
            }
            // Quality 75 matches the value used for the cache file above.
            view.setCompressQuality(75);
            view.executor.submit(new SaveResultTask(
                    view,
                    bitmap,
                    uri,
                    callback1
            ));
        } else {
            errorCallback.activity.showMessage("Failed! Please Try again.");

        }

        System.out.println("bbbbbbbbbbbbbbbbbbbbbpo01-=" + uri);

        CropImageView cropImageView = loadImageTask.view;
        // The view is redrawn only when it asks for it.
        if (cropImageView.shouldInvalidate) {
            cropImageView.invalidate();
        }
    }
}
