package ads.display;

import com.bratero.politicalframes.Ads.AppOpenManagerZ;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Keeps AppOpenManagerZ.showingAd true from when the ad is shown until it is dismissed.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManagerZ manager;
    public AppOpenAdCallback(AppOpenManagerZ manager) {
        this.manager = manager;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Clears the ad reference and loads a new ad.
        manager.appOpenAd = null;
        // showingAd is static, so every manager shares it.
        AppOpenManagerZ.showingAd = false;

        manager.loadAd();
    }

    /**
     * A failed show leaves appOpenAd and showingAd unchanged and loads nothing.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        AppOpenManagerZ.showingAd = true;
    }
}
