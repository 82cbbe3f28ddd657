package app.auth;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback the sign-in service answers with its response.
 */
public interface SignInCallbacks extends IInterface {
    /**
     * Runs as a binder call, so it can throw RemoteException.
     */
    void onSignInComplete(SaveRequest response) throws RemoteException;
}
