/*
 * Holds a throwable and an error callback and hands one to the other when run, so the report can
 * be deferred to whichever thread runs it.
 */
package app.crop;

import callbacks.ErrorCallback;

import com.bratero.politicalframes.CropPlugin.CropImageView;

public class ErrorNotifyTask implements Runnable {

    public final ErrorCallback callback;
    public final Throwable error;

    public ErrorNotifyTask(CropImageView cropImageView, ErrorCallback errorCallback, Throwable th) {
        callback = errorCallback;
        error = th;
    }


    @Override
    public void run() {
        callback.onError(error);

    }
}
