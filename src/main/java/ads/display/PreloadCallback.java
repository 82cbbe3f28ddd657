package ads.display;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener of the application's ads initialization (AppControllerZ); it ignores the status.
 */
final public class PreloadCallback implements OnInitializationCompleteListener {

     /**
      * Single shared instance.
      */
     public static final PreloadCallback INSTANCE = new PreloadCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
