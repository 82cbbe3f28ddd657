/*
 * Client-side stub that sends a SignInRequest and a callback binder to a remote sign-in service in
 * one synchronous Binder transaction.
 */
package app.auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.BinderProxy;

public final class SignInServiceProxy extends BinderProxy {
    public SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(SignInRequest request, SignInCallbacks callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // In the usual AIDL layout, a 1 marks that a non-null parcelable follows.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        data.writeStrongBinder(callback.asBinder());
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(12, data, reply, 0);
            // Rethrows any exception the service wrote into the reply. The finally block still
            // recycles both parcels.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
