/*
 * Tells the service that an activity was created, passing a reduced copy of its saved state and
 * the nanoTime reading taken when the task was built.
 */
package measurement.ipc;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import dynamic.wrapper.ObjectWrapper;

import java.util.Objects;

public final class NotifyActivityCreatedTask extends MeasurementTask {
  public final ActivityEventContext host;
  public final Bundle savedState;
  public final Activity activity;

  @Override
  public final void execute() throws RemoteException {
    Bundle bundle = null;

    // Only the screen service entry of the saved state is passed on
    if (savedState != null) {
      // A non-null saved state always yields a bundle, which is empty if the entry is missing or
      // not a Bundle; only a null saved state sends null.
      bundle = new Bundle();
      if (savedState.containsKey("com.google.app_measurement.screen_service")) {
        Object screenService = savedState.get("com.google.app_measurement.screen_service");
        if (screenService instanceof Bundle) {
          bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) screenService);
        }
      }

    }

    MeasurementService service = host.delegate.service;
    Objects.requireNonNull(service, "null reference");
    // The timestamp is createdAtNanos, not the millisecond createdAt that the other tasks send.
    service.notifyActivityCreated(new ObjectWrapper<>(this.activity), bundle, this.createdAtNanos);
  }

  public NotifyActivityCreatedTask(ActivityEventContext context, Bundle bundle, Activity activity) {
    super(context.delegate, true);
    this.host = context;
    this.savedState = bundle;
    this.activity = activity;
  }
}
