/*
 * Shows the list of upcoming events, with a banner ad in the bottom container. onCreate adds the
 * banner unless AppControllerZ.adFree is set and attaches the toolbar with its navigation
 * listener. It then fills the RecyclerView with the items getPartyEvents returns for the
 * "upcoming_events" key.
 */
package com.bratero.politicalframes.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bratero.politicalframes.Ads.AppControllerZ;
import com.bratero.politicalframes.MainActivity;
import com.google.android.gms.ads.AdView;
import com.za.bannermaker.flexmaker.postermaker.R;

import app.ui.EventListAdapter;
import app.ui.listeners.NavigationClickListener;

import models.EventItem;

import java.util.ArrayList;
import java.util.List;

public class ViewAllEventsActivity extends MainActivity {
    public List<EventItem> events;
    public Activity hostActivity = this;
    public Context hostContext = this;
    /**
     * Looked up after the layout is inflated and used once, to host the adapter.
     */
    public RecyclerView eventList;
    public String cardPath;
    public static final int NO_FLAG = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_events);

        // Optional extra; when it is absent or empty, the Glide load below is skipped.
        cardPath=getIntent().getStringExtra("cardPath");

        SharedPreferences sharedPreferences = getSharedPreferences("count2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Counter read from the "count2" preferences under "pr2"; a missing value reads as 0.
        int count = sharedPreferences.getInt("pr2", 0);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // The banner is created before the ad-free check and is attached to the container only
        // when ads are shown.
        AdView adView = AppControllerZ.createBannerAd(this);
        final boolean adFree = AppControllerZ.adFree;
        if (!adFree) {


            if (count > 0) {
                if (count % 3 == 0) {

                }
            }
            adContainerView.addView(adView);
        } else {
            adContainerView.removeView(adView);
        }

        if (cardPath != null && !cardPath.isEmpty()) {

            RequestBuilder<Bitmap> requestBuilder = Glide.with(hostContext)
                    .asBitmap()
                    .load(cardPath);
            requestBuilder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 3));

        eventList = findViewById(R.id.recyclerView);

        // getPartyEvents is inherited; the cast on the next line requires it to return an
        // ArrayList, otherwise it throws ClassCastException.
        events = getPartyEvents(hostActivity, "upcoming_events");
        EventListAdapter adapter = new EventListAdapter(hostActivity, (ArrayList<EventItem>) events);
        eventList.setAdapter(adapter);

    }

}
