package dynamic.wrapper;

import android.os.IBinder;

import app.ipc.BinderProxy;

/**
 * IObjectWrapper of a binder from another process; it has no calls of its own.
 */
public final class ObjectWrapperProxy extends BinderProxy implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder remote) {
        // This descriptor must match the one the other side's stub expects.
        super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
