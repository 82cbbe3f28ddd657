/*
 * Handles an interstitial's full-screen events for AppControllerZ. The controller's interstitialAd
 * is cleared as soon as the ad shows. A new interstitial load starts when the ad is dismissed or
 * fails to show.
 */
package ads.display;

import android.util.Log;

import com.bratero.politicalframes.Ads.AppControllerZ;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {

    public final AppControllerZ controller;
    public FullScreenAdCallback(AppControllerZ controller){
        this.controller = controller;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG712", "The ad was dismissed.");
        controller.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG712", "The ad failed to show.");
        // A failed show also starts a reload but leaves interstitialAd as it was, because only
        // onAdShowedFullScreenContent clears it.
        controller.loadInterstitialAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        controller.interstitialAd = null;
        Log.d("TAG712", "The ad was shown.");
    }
}
