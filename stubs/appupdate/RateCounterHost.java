// Stand-in for a Play Core app-update internal: the update service's interface (IAppUpdateService).
package appupdate;

import android.os.IInterface;

public interface RateCounterHost extends IInterface {
}
