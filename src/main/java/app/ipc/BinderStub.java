/*
 * Server side of a Binder interface. Subclasses override handleTransaction, which receives each
 * incoming call after onTransact has checked it.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for Binder services. Implements the {@link IInterface} pattern.
 */
public class BinderStub extends Binder implements IInterface {

    public BinderStub(final String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(final int transactionId, final Parcel data, final Parcel reply, final int flags)
            throws RemoteException {

        // System codes above LAST_CALL_TRANSACTION go to Binder first, and any it does not handle
        // fall through to handleTransaction. User codes must carry a matching interface token, or
        // enforceInterface throws.
        if (transactionId > LAST_CALL_TRANSACTION) {
            if (super.onTransact(transactionId, data, reply, flags)) return true;
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }

        return handleTransaction(transactionId, data, reply, flags);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean handleTransaction(final int transactionId, final Parcel data, final Parcel reply, final int flags) {
        return false;
    }
}
