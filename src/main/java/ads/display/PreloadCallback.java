package ads.display;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialization listener of the interstitial controller; it ignores the status.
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
