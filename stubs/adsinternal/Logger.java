// Stand-in for a Google Mobile Ads SDK internal: the SDK's logger, over android.util.Log.
package adsinternal;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Ads";

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
