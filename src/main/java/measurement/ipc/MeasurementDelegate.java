package measurement.ipc;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs MeasurementTasks one at a time, in order, against the connected service. A fatal error
 * disables it: later tasks then only report failure.
 */
public class MeasurementDelegate {
    /**
     * Volatile because tasks read it on the executor thread while other threads may replace it.
     */
    public volatile MeasurementService service;
    public volatile boolean disabled;
    public final Clock clock = DefaultClock.getInstance();
    /**
     * A single thread keeps tasks strictly in submission order, one at a time.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public MeasurementDelegate(MeasurementService service) {
        this.service = service;
    }

    public void enqueue(MeasurementTask task) {
        executor.execute(task);
    }

    public void handleError(Exception exception, boolean fatal, boolean report) {
        if (fatal) {
            // Nothing here resets this flag, so a fatal error disables the delegate for good.
            disabled = true;
        }
        if (report) {
            Log.w("FA", "Error with data collection. Data lost.", exception);
        }
    }
}
