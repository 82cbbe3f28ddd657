package com.bratero.politicalframes.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import c5.h80;

import com.google.android.gms.ads.AdView;
import com.za.bannermaker.flexmaker.postermaker.R;

import app.ads.a_2;
import app.ads.b_2;

import ads.DialogHelper;
import ads.InterstitialCallback;

import r6.v0_2;

import v3.c_2;
import v3.e_2;
import v3.f_2;
import v3.i_2;

public class AppControllerZ extends Application {
    public static a_2 interstitialAd;
    public static boolean adFree = false;
    public static String productId;

    public Context context;

    /**
     * The banner starts loading right away; a load failure is ignored and only a successful load
     * is logged.
     */
    public static AdView createBannerAd(Activity activity) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(getAdSize(activity));
        mAdView.setAdUnitId(activity.getString(R.string.admob_banner));
        e_2.a_2 requestBuilder = new e_2.a_2();
        e_2 request = new e_2(requestBuilder);
        mAdView.setAdListener(new c_2() {
            @Override
            public void f() {
                Log.d("AdsManagerClass", "ads is loaded");
            }

            @Override
            public void d(i_2 adError) {
            }
        });
        mAdView.a(request);
        return mAdView;
    }

    private static f_2 getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the width to dp and truncates it; for example, 1080 px at density 2.625 gives
        // 411 dp.
        int adWidth = (int) (widthPixels / density);

        f_2 defaultSize = f_2.i;
        Handler mainHandler = h80.b;

        // Screen height in dp, or -1 when it cannot be read.
        int adHeight = -1;
        Context context = activity.getApplicationContext();
        if (context == null) {
            context = activity;
        }
        Resources resources = context.getResources();
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null && resources.getConfiguration() != null) {
                adHeight = Math.round(((float) displayMetrics.heightPixels) / displayMetrics.density);
            }
        }
        f_2 size;
        // When the screen height cannot be read, the fixed fallback size is used.
        if (adHeight == -1) {
            size = f_2.q;
        } else {
            // The height is capped at 15% of the screen height and never exceeds 90; for example,
            // a 731 dp screen gives min(90, 110) = 90.
            int maxHeight2 = Math.min(90, Math.round(((float) adHeight) * (15.0f / 100.0f)));
            int calculateHeight;
            if (adWidth > 655) {
                calculateHeight = Math.round((adWidth / 728.0f) * 90.0f);
            } else if (adWidth > 632) {
                calculateHeight = 81;
            } else if (adWidth > 526) {
                calculateHeight = Math.round((adWidth / 468.0f) * 60.0f);
            } else if (adWidth > 432) {
                calculateHeight = 68;
            } else {
                // Narrow screens scale the 320x50 ratio; for example, 411 dp gives round(64.2) =
                // 64.
                calculateHeight = Math.round((adWidth / 320.0f) * 50.0f);
            }
            // The final height is clamped between 50 and the cap, so a very short screen still
            // gets 50.
            size = new f_2(adWidth, Math.max(Math.min(calculateHeight, maxHeight2), 50));
        }
        size.d = true;

        return size;
    }

    /**
     * The result is stored in the static field, so one interstitial is shared app-wide; on failure
     * the field is cleared, so a stale ad is never shown.
     */
    public final void loadInterstitialAd() {
        e_2.a_2 requestBuilder = new e_2.a_2();
        e_2 request = new e_2(requestBuilder);
        a_2.a(this, this.context.getString(R.string.interstitial), request, new b_2() {
            @Override
            public void d(Object returnedObject) {
                a_2 ad = (a_2) returnedObject;
                Log.i("TAG712", "onAdLoaded");
                interstitialAd = ad;
                interstitialAd.b(new InterstitialCallback(AppControllerZ.this));
            }

            @Override
            public void c(i_2 loadAdError) {
                Log.i("TAG712", loadAdError.b);
                interstitialAd = null;
            }
        });
    }

    /**
     * Does nothing once adFree is set, and skips silently when no ad has loaded yet.
     */
    public static void showInterstitialAd(Activity activity) {
        if (!adFree) {
            a_2 ad = interstitialAd;
            if (ad != null) {
                ad.d(activity);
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

        v0_2.a(this, DialogHelper.config);
        // Loading starts before adFree is read from preferences, so ads are requested even for
        // users who have purchased.
        loadInterstitialAd();
        // The constructor registers itself for lifecycle callbacks, so the instance stays alive
        // without a stored reference.
        AppOpenManagerZ appOpenManagerZ = new AppOpenManagerZ(this);

        // Defaults to false when the preference was never written.
        adFree = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_in_app_purchased", false);
    }
}
