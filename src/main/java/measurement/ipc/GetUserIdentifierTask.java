/*
 * Asks the service for a user identifier and delivers the answer through a BlockingResponse that a
 * caller can wait on.
 */
package measurement.ipc;

import android.os.RemoteException;

import java.util.Objects;

public final class GetUserIdentifierTask extends MeasurementTask {
  public final MeasurementDelegate host;
  public final String eventName;
  public final BlockingResponse callback;

  @Override
  public final void execute() throws RemoteException {
    MeasurementService service = this.host.service;
    Objects.requireNonNull(service, "null reference");
    service.getUserIdentifier(this.eventName, this.callback);
  }

  public GetUserIdentifierTask(MeasurementDelegate eventLogger, String eventName, BlockingResponse callback) {
    super(eventLogger, true);
    this.host = eventLogger;
    this.eventName = eventName;
    this.callback = callback;
  }

  @Override
  public final void onFailure() {
    // Completing the response with null wakes any thread blocked in awaitBundle at once, so a
    // disabled owner or a failed call yields null instead of running out the timeout.
    this.callback.setResponse(null);
  }
}
