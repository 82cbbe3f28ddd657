package com.bratero.politicalframes.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.h_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.r_2;

import c5.d80;
import c5.fq;
import c5.kq;
import c5.m80;
import c5.sl;
import c5.ur;
import c5.wz;

import com.bratero.politicalframes.Activities.SplashActivity;
import com.za.bannermaker.flexmaker.postermaker.R;

import d4.a4_2;
import d4.f_2;
import d4.g2_2;
import d4.j0_2;
import d4.l_2;
import d4.n;
import d4.o_2;
import d4.t3_2;
import d4.u3_2;

import java.util.Date;

import u4.m_2;

import v3.e_2;
import v3.i_2;

import ads.AppOpenCallback;

import x3.a_2;
import x3.b_2;

public class AppOpenManagerZ implements h_2, Application.ActivityLifecycleCallbacks {

    public static boolean showingAd = false;
    public final AppControllerZ app;
    public a_2 appOpenAd = null;
    public long loadTime = 0;
    public Activity currentActivity;

    /**
     * Registers for both activity callbacks and the process lifecycle, so onStart fires when the
     * whole app comes to the foreground.
     */
    public AppOpenManagerZ(AppControllerZ app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
        r_2.p.m.a(this);
    }


    public void loadAd() {
        // Does nothing while a loaded ad is still fresh, which avoids duplicate requests.
        if (isAdAvailable()) {
            return;
        }
        a_2.a_3 loadCallback =
                new a_2.a_3() {
                    @Override
                    public void d(Object returnedObject) {
                        // Called when an app open ad has loaded.
                        appOpenAd = (a_2) returnedObject;
                        // The load time stamp drives the 4-hour expiry in isAdAvailable.
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void c(i_2 loadAdError) {
                    }
                };
        e_2.a_2 requestBuilder = new e_2.a_2();
        e_2 request = new e_2(requestBuilder);

        Application context = app;
        String adUnitId = context.getString(R.string.admob_startup);
        // Load the app open ad, either on a background executor or through the remote ad loader.
        m_2.f(context, "Context cannot be null.");
        m_2.f(adUnitId, "adUnitId cannot be null.");
        // Must run on the main thread; the background path below only hands the work to an
        // executor.
        m_2.c("#008 Must be called on the main UI thread.");
        kq.c(context);
        if ((Boolean) ur.d.e()) {
            fq backgroundLoadFlag = kq.E7;
            if ((Boolean) o_2.d.c.a(backgroundLoadFlag)) {
                // When both flags are on, loading moves to an executor and the remote path below
                // is skipped.
                d80.b.execute(new b_2(context, adUnitId, request, 1, loadCallback));
                return;
            }
        }
        g2_2 requestParcel = request.a;
        wz adapterCreator = new wz();
        t3_2 parcelFactory = t3_2.a;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            u3_2 adSizeParcel = u3_2.c();
            l_2 clientApi = n.f.b;
            j0_2 adLoader = (j0_2) new f_2(clientApi, context, adSizeParcel, adUnitId, adapterCreator).d(context, false);
            a4_2 orientation = new a4_2(1);
            // When no loader could be created, the request is dropped and the callback is never
            // called.
            if (adLoader != null) {
                adLoader.o1(orientation);
                adLoader.D1(new sl(loadCallback, adUnitId));
                adLoader.y3(parcelFactory.a(context, requestParcel));
            }
        } catch (RemoteException e) {
            m80.i("#007 Could not call remote method.", e);
        }
    }

    public boolean isAdAvailable() {
        // An ad older than 4 hours counts as unavailable, so onStart loads a new one instead.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @q_2(androidx.lifecycle.e_2.b_2.ON_START)
    public void onStart() {

        // The splash screen never shows an app open ad, and no load is started from it either.
        if (currentActivity instanceof SplashActivity) {
            return;
        }

        if (!showingAd && isAdAvailable()) {
            Log.d("devtag", "Will show ad.");
            AppOpenCallback fullScreenContentCallback =
                    new AppOpenCallback(this);
            // For ad-free users, the ad stays loaded but is never shown.
            if (!AppControllerZ.adFree) {
                appOpenAd.a(fullScreenContentCallback);
                appOpenAd.b(currentActivity);
            }
        } else {
            Log.d("devtag", "Can not show ad.");
            loadAd();
        }
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // If loadTime is still 0, the difference is huge and the check fails.
        long dateDifference = (new Date()).getTime() - this.loadTime;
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
        // Cleared on every activity stop, including an ordinary switch between screens.
        showingAd = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared even if a different activity is already current, so onStart can then receive
        // null.
        currentActivity = null;
    }
}
