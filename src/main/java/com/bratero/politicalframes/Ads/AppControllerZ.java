/*
 * Sets up ads when the process starts and gives the screens static helpers for showing them.
 * onCreate reads the product id, initializes the Mobile Ads SDK, starts loading one interstitial,
 * creates the app open ad manager and reads the purchase flag. The loaded interstitial and the
 * ad-free flag are static fields. That lets showInterstitialAd work from any activity, but it
 * shows an ad only after a load has succeeded and only while adFree is false.
 */
package com.bratero.politicalframes.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.za.bannermaker.flexmaker.postermaker.R;

import ads.display.FullScreenAdCallback;
import ads.display.PreloadCallback;

public class AppControllerZ extends Application {
    /**
     * Null until a load succeeds, and set back to null when a load fails.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Loaded from the default SharedPreferences key is_in_app_purchased in onCreate; while true,
     * showInterstitialAd does nothing.
     */
    public static boolean adFree = false;
    public static String productId;

    public Context context;

    /**
     * Builds an adaptive banner using the banner unit id from resources and starts loading it; the
     * returned view appears only once the caller adds it to a layout.
     */
    public static AdView createBannerAd(Activity activity) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(getAdSize(activity));
        mAdView.setAdUnitId(activity.getString(R.string.admob_banner));
        AdRequest request = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("AdsManagerClass", "ads is loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
        });
        mAdView.loadAd(request);
        return mAdView;
    }

    private static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp is pixels divided by density, truncated; for example, 1080 px at density
        // 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Uses the context field, so it must run after onCreate assigns it; the result arrives later
     * in a callback.
     */
    public final void loadInterstitialAd() {
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this, this.context.getString(R.string.interstitial), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.i("TAG712", "onAdLoaded");
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(AppControllerZ.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("TAG712", loadAdError.getMessage());
                interstitialAd = null;
            }
        });
    }

    public static void showInterstitialAd(Activity activity) {
        if (!adFree) {
            InterstitialAd ad = interstitialAd;
            if (ad != null) {
                ad.show(activity);
            } else {
                Log.d("TAG712", "The interstitial ad wasn't ready yet.");
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        context.getPackageName();
        productId = context.getString(R.string.PRODUCT_ID);

        MobileAds.initialize(this, PreloadCallback.INSTANCE);
        loadInterstitialAd();
        // The constructor registers the manager for activity and process lifecycle callbacks, so
        // no reference to it is kept here.
        AppOpenManagerZ appOpenManagerZ = new AppOpenManagerZ(this);

        adFree = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_in_app_purchased", false);
    }
}
