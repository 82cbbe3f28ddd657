package ads.display;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Callbacks for loading a native ad. Pass an implementation of this class to
 * {@link AdHelper#loadNativeAd(int, int, NativeAdLoadCallback)}.
 */

public abstract class NativeAdLoadCallback extends AdListener implements NativeAd.OnNativeAdLoadedListener{

    /**
     * Called once for each requested ad that failed to load.
     */
    public void onNativeAdFailed(AdError adError) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        onNativeAdFailed(error);
    }

}
