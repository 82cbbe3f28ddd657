/*
 * Forwards one event to the service. The event is stamped with the override time if one was given,
 * otherwise with the time the task was created.
 */
package measurement.ipc;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class LogEventTask extends MeasurementTask {
  public final MeasurementDelegate host;
  public final Long timestampOverride;
  public final String origin;
  public final String eventName;
  public final Bundle eventParams;
  public final boolean includeDefaults;
  public final boolean isRealtime;

  @Override
  public final void execute() throws RemoteException {
    // Example: with timestampOverride null and createdAt 5000 the event is sent with 5000; with an
    // override of 42 it is sent with 42, however late the task runs.
    long time = this.timestampOverride == null ? this.createdAt : this.timestampOverride.longValue();
    MeasurementService service = this.host.service;
    // A null service throws NullPointerException here; MeasurementTask.run catches it, reports it
    // and calls onFailure, which this class leaves empty.
    Objects.requireNonNull(service, "null reference");
    service.logEvent(this.origin, this.eventName, this.eventParams, this.includeDefaults, this.isRealtime, time);
  }

  public LogEventTask(MeasurementDelegate eventLogger, Long timestampOverride, String origin, String eventName, Bundle bundle, boolean includeDefaults, boolean isRealtime) {
    super(eventLogger, true);
    this.host = eventLogger;
    this.timestampOverride = timestampOverride;
    this.origin = origin;
    this.eventName = eventName;
    this.eventParams = bundle;
    this.includeDefaults = includeDefaults;
    this.isRealtime = isRealtime;
  }
}
