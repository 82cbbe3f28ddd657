// Stand-in for a Google Mobile Ads SDK internal: fetches the ad debug-logging settings; with no ad
// service here, update() completes at once with nothing.
package adclient;

import android.content.Context;

import adsinternal.TaskFuture;

public final class DebugSettingsUpdater {
    public DebugSettingsUpdater(Context context) {
    }

    public TaskFuture update() {
        TaskFuture future = new TaskFuture();
        future.complete(null);
        return future;
    }
}
