/*
 * Receives the result of the splash screen's interstitial ad load and updates the splash activity
 * to match.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.bratero.politicalframes.Activities.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashAdLoadListener extends InterstitialAdLoadCallback {
    public final SplashActivity splashActivity;

    public SplashAdLoadListener(SplashActivity activity) {
        this.splashActivity = activity;
    }


    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Storing the ad lets the start button's click handler show it later; the splash layout is
        // hidden and the start button revealed.
        this.splashActivity.interstitialAd = interstitialAd;
        this.splashActivity.navigated = true;
        this.splashActivity.splashLayout.setVisibility(View.GONE);
        this.splashActivity.startButton.setVisibility(View.VISIBLE);
        Log.i("TAG7122", "onAdLoaded");
    }


    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // On failure the flag is cleared and the message logged, and the splash layout and start
        // button are left as they were.
        this.splashActivity.navigated = false;
        Log.i("TAG71222", adError.getMessage());
    }
}
