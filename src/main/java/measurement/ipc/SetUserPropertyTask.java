/*
 * Sets one user property on the service, wrapping the value in an ObjectWrapper and stamping it
 * with the task's creation time in milliseconds.
 */
package measurement.ipc;

import android.os.RemoteException;

import dynamic.wrapper.ObjectWrapper;

import java.util.Objects;

public final class SetUserPropertyTask extends MeasurementTask {
  public final MeasurementDelegate host;
  public final String name;
  public final String origin;
  public final Object value;
  public final boolean persist;

  @Override
  public final void execute() throws RemoteException {
    MeasurementService service = this.host.service;
    Objects.requireNonNull(service, "null reference");
    // The value is wrapped because setUserProperty takes an IObjectWrapper; createdAt, not the
    // time the task runs, is the timestamp sent.
    service.setUserProperty(this.name, this.origin, new ObjectWrapper<>(this.value), this.persist, this.createdAt);
  }

  public SetUserPropertyTask(MeasurementDelegate eventLogger, String name, String origin, Object value, boolean persist) {
    super(eventLogger, true);
    this.host = eventLogger;
    this.name = name;
    this.origin = origin;
    this.value = value;
    this.persist = persist;
  }
}
