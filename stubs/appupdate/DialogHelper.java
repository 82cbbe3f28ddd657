// Stand-in for a Play Core app-update internal: the factory that turns the update service's binder into
// its interface (IAppUpdateService.Stub.asInterface); ui.support.CompatHelper implements it.
package appupdate;

import android.os.IBinder;

public interface DialogHelper {
    Object asUpdateService(IBinder binder);
}
