package callbacks;

import android.graphics.Bitmap;

/**
 * Result of a crop: the cropped bitmap, or the error.
 */
public interface CropCallback extends ErrorCallback {
    /**
     * The default does nothing, so a listener that only cares about failure overrides onError
     * alone.
     */
    default void onSuccess(Bitmap cropped) {
    }
}
