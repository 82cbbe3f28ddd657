package callbacks;

import android.net.Uri;

/**
 * Result of saving a cropped bitmap: the uri it was written to, or the error.
 */
public interface SaveCallback extends ErrorCallback {
    /**
     * The default does nothing, so a listener that only reports failures, like SaveListener,
     * overrides onError alone.
     */
    default void onSuccess(Uri uri) {
    }
}
