package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Stateless listener shared through INSTANCE for the media scan of a saved image; the result is
 * not needed.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    /**
     * Left empty, so the scanned path and uri are dropped and callers never learn the outcome.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
