package ads.display;

import ads.init.InitializationListener;
import ads.init.InitializationStatus;

/**
 * A {@link InitializationListener} that ignores all callbacks.
 */
public final class NoOpCallback implements InitializationListener {

    /**
     * One shared instance serves every caller, since the listener holds no state.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
