/*
 * Tries to show an app open ad each time the process comes to the foreground, unless the tracked
 * activity is the splash screen. Activity callbacks keep currentActivity pointing at the most
 * recently started or resumed activity. On the process ON_START event, a usable loaded ad is shown
 * on that activity. When no ad is usable, a new load is started for next time.
 */
package com.bratero.politicalframes.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bratero.politicalframes.Activities.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.Date;

import ads.display.AppOpenAdCallback;

public class AppOpenManagerZ implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared by all instances; it is cleared whenever any activity stops, and it
     * blocks showing while true.
     */
    public static boolean showingAd = false;
    public final AppControllerZ app;
    public AppOpenAd appOpenAd = null;
    /**
     * Milliseconds since the epoch when the held ad loaded; it is meaningful only once appOpenAd
     * is non-null.
     */
    public long loadTime = 0;
    public Activity currentActivity;

    public AppOpenManagerZ(AppControllerZ app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Skips the request while a fresh ad is held; the new ad and its load time are stored only in
     * the success callback.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = new AdRequest.Builder().build();

        Application context = app;
        String adUnitId = context.getString(R.string.admob_startup);
        AppOpenAd.load(context, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable() {
        // An ad is usable for 4 hours after loading; the null check runs first, so the initial
        // loadTime of 0 is only tested once an ad has been stored.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (currentActivity instanceof SplashActivity) {
            return;
        }

        // If an ad is available but adFree is true, nothing is shown and no load starts, so the
        // held ad stays until it expires.
        if (!showingAd && isAdAvailable()) {
            Log.d("devtag", "Will show ad.");
            AppOpenAdCallback fullScreenContentCallback =
                    new AppOpenAdCallback(this);
            if (!AppControllerZ.adFree) {
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);
            }
        } else {
            Log.d("devtag", "Can not show ad.");
            loadAd();
        }
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        // For example, for 4 hours the limit is 3,600,000 × 4 = 14,400,000 ms.
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        showingAd = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the reference so a destroyed activity is not held; the next start or resume sets
        // it again.
        currentActivity = null;
    }
}
