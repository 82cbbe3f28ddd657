// Stand-in for a Play Core app-update internal: the update service's binder proxy; no call is sent.
package appupdate;

import android.os.IBinder;

import app.ipc.BinderProxy;

public final class UpdateServiceProxy extends BinderProxy implements RateCounterHost {
    public UpdateServiceProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }
}
