/*
 * Initialization listener that does nothing; AdHelper passes its shared INSTANCE to
 * MobileAds.initialize.
 */
package ads.display;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * A {@link OnInitializationCompleteListener} that ignores all callbacks.
 */
public final class NoOpCallback implements OnInitializationCompleteListener {

    /**
     * One shared instance is enough because the callback keeps no data.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
