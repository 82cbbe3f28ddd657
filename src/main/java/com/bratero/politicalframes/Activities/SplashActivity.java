/*
 * Full-screen launch screen that moves to DashboardActivity either after an interstitial or after
 * a delay. onCreate styles the window and loads the background. It resets the "pr" and "pr2" ad
 * counters to 0, increments a launch counter, wires the start button and restores purchases. When
 * ads are on and the device is online, onResume starts the tick countdown and loads an
 * interstitial through SplashAdLoadListener. Otherwise it schedules openDashboard after 4 s.
 * adCallback, handler and tick are shared by these paths, and onStop clears every pending handler
 * call.
 */
package com.bratero.politicalframes.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bratero.politicalframes.Ads.AppControllerZ;
import com.bratero.politicalframes.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.za.bannermaker.flexmaker.postermaker.R;

import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.SplashAdLoadListener;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends MainActivity {

    public InterstitialAd interstitialAd;
    public MaterialButton startButton;
    public LinearLayout splashLayout;
    /**
     * Delay between countdown ticks, in milliseconds.
     */
    public int dl = 1000;
    public int tick = 1, numberOfTimes = 7;
    public Handler handler = new Handler();
    /**
     * While true, a countdown that reaches its last tick ends without opening the dashboard.
     */
    public boolean navigated = false;

    // Ticks once per dl until numberOfTimes is reached, then opens the dashboard
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // With tick starting at 1, numberOfTimes at 7 and dl at 1000 ms, the seventh run opens
            // the dashboard, about 7 s after onResume posts it. It does so only while navigated is
            // false.
            if (tick == numberOfTimes) {
                handler.removeCallbacks(this);
                if (!navigated) {
                    openDashboard();
                }
            }
            // Each run below the limit advances tick and reposts itself. For example, tick 6
            // becomes 7 and is reposted, and the next run matches numberOfTimes and stops, because
            // 7 < 7 is false.
            if (tick < numberOfTimes) {
                tick++;
                handler.postDelayed(runnable, dl);
            }

            System.out.println("vvvvcr-=" + tick);

        }
    };

    /**
     * Each of these three ad events leads to the dashboard.
     */
    public FullScreenContentCallback adCallback = new FullScreenContentCallback() {

        @Override
        public void onAdClicked() {
            openDashboard();
        }


        @Override
        public void onAdDismissedFullScreenContent() {
            openDashboard();

        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            openDashboard();

        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor( Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        // handler is already created by its field initializer, so this check only covers a cleared
        // field.
        if (handler == null) {
            handler = new Handler();
        }

        final ViewGroup root_layout = findViewById(R.id.viewGroup);
        startButton = findViewById(R.id.startBtn);
        splashLayout = findViewById(R.id.ll_view);

        // The splash background is decoded asynchronously and applied to the root layout when
        // ready, so the layout first shows without it.
        RequestBuilder<Drawable> glideRequest = Glide.with(this).asDrawable().load(R.drawable.splash_bg);

        glideRequest.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                root_layout.setBackground(resource);

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });


        SharedPreferences isInAppPurchasedPrefs = getSharedPreferences("is_in_app_purchased", MODE_PRIVATE);
        isInAppPurchasedPrefs.edit();

        SharedPreferences sharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        SharedPreferences sharedPreferences2 = getSharedPreferences("count2", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedPreferences2.edit();

        // Both counters restart at 0 on each launch. Because of the "count2 > 0" check, the other
        // screens show no interstitial until pr2 has grown to a positive multiple of three.
        editor.putInt("pr", 0);
        editor.commit();
        editor2.putInt("pr2", 0);
        editor2.commit();

        SharedPreferences mpSharedPref = getSharedPreferences("mpPref", Context.MODE_PRIVATE);
        // Counts launches: each onCreate adds 1, so the third launch stores 3.
        int ratingDialogFirstTimeCounter = mpSharedPref.getInt("ratingDialogFirstTimeCounter", 0);
        ratingDialogFirstTimeCounter++;
        SharedPreferences.Editor mpEditor = getSharedPreferences("mpPref", Context.MODE_PRIVATE).edit();

        mpEditor.putInt("ratingDialogFirstTimeCounter", ratingDialogFirstTimeCounter);
        mpEditor.commit();


        // The start button is handled by DispatchClickListener, created with this activity and the
        // value 0.
        startButton.setOnClickListener(new DispatchClickListener(this, 0));

        // A product bought earlier (another install, a cleared store) sets adFree again.
        restorePurchases();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad path needs both ads enabled and a network connection checked through the
        // inherited isNetworkConnected. Either condition failing falls through to the plain 4 s
        // delay.
        if (!AppControllerZ.adFree && isNetworkConnected(this)) {
            if (handler != null && runnable != null) {
                handler.postDelayed(runnable, dl);
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            // The interstitial unit id comes from the interstitial string resource, and
            // SplashAdLoadListener receives the load result.
            InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new SplashAdLoadListener(this));
        } else {
            // onStop cancels this delayed call, and the next onResume posts it again.
            handler.postDelayed(this::openDashboard, 4000L);
        }
    }

    /**
     * finish removes the splash from the back stack, so Back from the dashboard does not return
     * here.
     */
    public void openDashboard() {
        startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the tick runnable is removed here, while onStop already clears all pending
        // callbacks.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending ticks and the delayed dashboard call. tick keeps its value, so the next
        // onResume continues the countdown instead of restarting it.
        if (handler != null && runnable != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
