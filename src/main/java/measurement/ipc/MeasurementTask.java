/*
 * Base for measurement calls queued as Runnables. The constructor stamps wall-clock and monotonic
 * times from the owner's clock. When the owner is disabled, run calls onFailure at once. Otherwise
 * it calls execute and sends any exception to handleError and then onFailure.
 */
package measurement.ipc;

import android.os.RemoteException;

public abstract class MeasurementTask implements Runnable {
  public final MeasurementDelegate owner;
  public final long createdAt;
  public final long createdAtNanos;
  public final boolean reportFailure;

  public abstract void execute() throws RemoteException;

  public void onFailure() {
  }

  @Override
  public final void run() {
    if (owner.disabled) {
      onFailure();
    } else {
      try {
        execute();
      } catch (Exception exception) {
        owner.handleError(exception, false, this.reportFailure);
        onFailure();
      }

    }
  }

  public MeasurementTask(MeasurementDelegate appLogger, boolean reportFailure) {
    owner = appLogger;
    createdAt = owner.clock.currentTimeMillis();
    createdAtNanos = owner.clock.nanoTime();
    this.reportFailure = reportFailure;
  }
}
