package callbacks;

/**
 * Receives the failure of a crop view job, on the view's handler.
 */
public interface ErrorCallback {
    /**
     * Posted through the view's main-looper handler, so this runs on the UI thread.
     */
    void onError(Throwable th);
}
