/*
 * Lists the images bundled under assets/socialpost in a RecyclerView through SocialPostAdapter. It
 * uses the same banner and every-third-count interstitial rule as the background picker. Thumbnail
 * taps go to a ThumbnailSelectListener built with this activity.
 */
package com.bratero.politicalframes.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.Ads.AppControllerZ;
import com.bratero.politicalframes.MainActivity;
import com.google.android.gms.ads.AdView;
import com.za.bannermaker.flexmaker.postermaker.R;

import app.ui.listeners.SocialPostClickListener;
import app.ui.listeners.ThumbnailSelectListener;

import app.ui.SocialPostAdapter;

import java.util.ArrayList;
import java.util.List;

public class SocialPostActivity extends MainActivity {
    public Activity activity = this;

    public Context context = SocialPostActivity.this;
    public static final int defaultPosition = 0;

    public List<String> postPaths;

    public RecyclerView postRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AdView adView = AppControllerZ.createBannerAd(activity);
        setContentView(R.layout.activity_social_post);

        SharedPreferences counter2_pref = context.getSharedPreferences("count2", Context.MODE_PRIVATE);

        int count2 = counter2_pref.getInt("pr2", 0);
        FrameLayout adContainer = findViewById(R.id.ad_view_container);

        if (!AppControllerZ.adFree) {
            // The rule is the same as in the background picker: an interstitial only when pr2 is a
            // positive multiple of three, such as 3 or 6.
            if (count2 > 0 && count2 % 3 == 0) {
                AppControllerZ.showInterstitialAd(activity);
            }

            adContainer.addView(adView);

        } else {
            adContainer.removeView(adView);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Toolbar navigation is handled by SocialPostClickListener, created with this activity and
        // the value 0.
        toolbar.setNavigationOnClickListener(new SocialPostClickListener(this, 0));

        postRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        // The list is built once in onCreate, so assets are not listed again while the activity
        // lives.
        postPaths = this.getPostList();

        SocialPostAdapter adapter = new SocialPostAdapter(activity, postPaths, new ThumbnailSelectListener(this));

        // The adapter is attached only when the layout has the recyclerView id.
        if (postRecycler != null) {
            postRecycler.setAdapter(adapter);
        }

    }

    // Lists the bundled social post images under assets/socialpost
    private List<String> getPostList() {

        List<String> postList = new ArrayList<>();
        String[] posts;


        try {
            posts = activity.getResources().getAssets().list("socialpost");
            if (posts != null) {
                for (String imagePath : posts) {
                   postList.add("file:///android_asset/socialpost/"+imagePath);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return postList;
    }

}
