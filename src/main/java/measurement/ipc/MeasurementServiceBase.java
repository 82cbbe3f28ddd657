/*
 * Abstract base that joins ServiceStub's binder dispatch to the MeasurementService methods.
 */
package measurement.ipc;

public abstract class MeasurementServiceBase extends ServiceStub implements MeasurementService {
    public static final int DEFAULT_VALUE;

    static {
      DEFAULT_VALUE = 0;
    }

    protected MeasurementServiceBase() {
      super(null);
    }
}
