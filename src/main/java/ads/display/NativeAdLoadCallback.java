package ads.display;

import adrequest.AdListener;
import ads.core.NativeAd;

/**
 * Callbacks for loading a native ad. Pass an implementation of this class to
 * {@link AdHelper#loadNativeAd(int, int, NativeAdLoadCallback)}.
 */

public abstract class NativeAdLoadCallback extends AdListener implements NativeAd.OnNativeAdLoadedListener{


}
