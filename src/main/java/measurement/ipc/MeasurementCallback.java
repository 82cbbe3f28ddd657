package measurement.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receiver of a measurement service answer: the service calls setResponse once with the result
 * bundle (the "r" entry holds the value). BlockingResponse implements it.
 */
public interface MeasurementCallback extends IInterface {
    /**
     * A failed GetUserIdentifierTask passes null here, so implementations must accept it.
     */
    void setResponse(Bundle response) throws RemoteException;
}
