/*
 * Receiving side of a binder callback. It checks the interface token and decodes one optional
 * Bundle for transaction code 1. It then hands the bundle to setResponse, which wakes any thread
 * waiting in awaitBundle.
 */
package measurement.ipc;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface {
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above the last call transaction are handled by Binder itself first.
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // enforceInterface throws SecurityException when the caller's token does not match this
      // stub's descriptor.
      data.enforceInterface(getInterfaceDescriptor());
    }

    Bundle bundle;
    if (code == 1) {
      // An int 0 marks a null bundle; any other value means a Bundle follows.
      bundle = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
      int dataAvail = data.dataAvail();
      // Leftover bytes mean the sender wrote more than one bundle, so the call is rejected instead
      // of being read in part.
      if (dataAvail > 0) {
        throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
      }
      ((BlockingResponse) this).setResponse(bundle);
      reply.writeNoException();
      return true;
    }
    // Any other code is left unhandled by returning false.
    return false;
  }

  public ServiceStub(String descriptor) {
    // attachInterface makes queryLocalInterface return this object for a matching descriptor, so
    // callers in the same process can skip the proxy.
    this.attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

}
