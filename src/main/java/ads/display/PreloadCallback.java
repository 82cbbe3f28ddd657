package ads.display;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.bratero.politicalframes.Ads.AppControllerZ;

/**
 * Initialization listener that ignores the status and only reads the controller's interstitial ad
 * field.
 */
final public class PreloadCallback implements OnInitializationCompleteListener {

     /**
      * Single shared instance.
      */
     public static final PreloadCallback INSTANCE = new PreloadCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Reads the controller's interstitial ad; the value is not used
        InterstitialAd interstitialAd = AppControllerZ.interstitialAd;
    }
}
