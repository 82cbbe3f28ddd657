/*
 * Reports activity creation to the measurement service off the calling thread. onActivityCreated
 * wraps the activity and its saved state in a NotifyActivityCreatedTask and queues it on the
 * delegate's single-thread executor. Tasks therefore run one at a time, in creation order, and
 * every other lifecycle callback is left empty.
 */
package measurement.ipc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the measurement service of each activity created, through the delegate's task queue.
 */
public class ActivityEventContext implements Application.ActivityLifecycleCallbacks {
    public final MeasurementDelegate delegate;

    public ActivityEventContext(MeasurementDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // savedInstanceState is null on a fresh creation and non-null when the activity is
        // recreated; the task gets it as given.
        delegate.enqueue(new NotifyActivityCreatedTask(this, savedInstanceState, activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
