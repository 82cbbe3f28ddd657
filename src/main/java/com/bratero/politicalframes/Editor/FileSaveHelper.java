/*
 * Runs media-save work on one background thread and delivers the outcome to the UI through
 * LiveData. The constructor observes a MutableLiveData with a SaveResultObserver tied to the
 * activity's lifecycle. It also registers itself as a lifecycle observer, so the executor is shut
 * down when the activity is destroyed. Background tasks report through the static postResult, and
 * postValue hands each SaveResult to the main thread for the observer.
 */
package com.bratero.politicalframes.Editor;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import editing.GallerySaveTask;
import editing.SaveResultObserver;

public class FileSaveHelper implements LifecycleObserver {

    /**
     * This is a single-thread executor, so submitted save tasks run one after another in the order
     * they were submitted.
     */
    public final ExecutorService executor;

    public final MutableLiveData<SaveResult> resultData;

    /**
     * Observer of {@link FileSaveHelper#resultData}.
     */
    public final Observer<SaveResult> resultLiveData = new SaveResultObserver(this);

    public SaveCallback listener;

    public FileSaveHelper(AppCompatActivity activity) {
        ContentResolver resolver = activity.getContentResolver();
        executor = Executors.newSingleThreadExecutor();
        resultData = new MutableLiveData<>();
        // The activity is the lifecycle owner, so results are delivered only while it is at least
        // started, and the observer is removed when it is destroyed.
        resultData.observe(activity, resultLiveData);
        activity.getLifecycle().addObserver(this);
    }

    /**
     * postValue is used because callers run on the executor thread. If several results are posted
     * before the main thread runs, only the last one reaches the observer. The SaveResult always
     * carries null ContentValues, whatever values is passed in.
     */
    public static void postResult(FileSaveHelper helper,boolean success, String filePath, String errorMessage, Uri uri, ContentValues values) {
        helper.resultData.postValue(new SaveResult(success, filePath, uri, errorMessage, null));
    }

    public interface SaveCallback {
        void onImageSaved(boolean isSuccess, String path, String errorMessage, Uri values);
    }

    public static class SaveResult {
        public String filePath;
        public String errorMessage;
        public boolean success;
        public Uri uri;
        public ContentValues values;

        public SaveResult(boolean success, String filePath, Uri uri, String errorMessage, ContentValues values) {
            this.success = success;
            this.filePath = filePath;
            this.uri = uri;
            this.errorMessage = errorMessage;
            this.values = values;
        }
    }

    @SuppressLint("InlinedApi")
    public void notifyMediaStore(ContentResolver resolver) {
        // On API 29 (Q) and above a GallerySaveTask is queued on the executor; on older versions
        // this call does nothing.
        boolean useScopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (useScopedStorage) {
            executor.submit(new GallerySaveTask(this,resolver));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        // shutdownNow interrupts a running save and drops any queued ones, so a pending result may
        // never be posted.
        if (executor != null) {
            executor.shutdownNow();
        }
    }
}
