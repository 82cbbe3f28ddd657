package measurement.ipc;

/**
 * Local binder end of a MeasurementCallback: transaction 1 from the service hands its bundle to
 * setResponse (ServiceStub).
 */
public abstract class AbstractResponseHolder extends ServiceStub implements MeasurementCallback {
    public AbstractResponseHolder() {
        // Binder interface name. Both ends must use this exact string.
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }
}
