/*
 * Shows the frame cards of a political party, or the profile picture styles when launched with
 * type "profile". onCreate shows the banner ad unless ads are off, plus an interstitial on every
 * third count, then sets the toolbar and button listeners. The profile branch parses the
 * "ProfilesPti" array from the raw all_dashboard_data JSON. The party branch loads cards through
 * the inherited loadPartyCards. Either list goes to a PartyCardAdapter, with a click handler
 * chosen per branch.
 */
package com.bratero.politicalframes.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.Ads.AppControllerZ;
import com.bratero.politicalframes.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.za.bannermaker.flexmaker.postermaker.R;

import app.ui.listeners.FrameItemClickHandler;
import app.ui.listeners.PurchaseItemClickHandler;
import listeners.ToolbarClickListener;

import app.ui.PartyCardAdapter;

import models.AssetItem;

import prefs.PreferenceStore;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewPartyActivity extends MainActivity implements View.OnClickListener {
    /**
     * Holds the items given to the adapter; it stays null when neither branch at the end of
     * onCreate runs.
     */
    public List<AssetItem> cards;
    public Activity hostActivity = this;
    public Context hostContext = this;
    public RecyclerView partyList;
    public FrameLayout adContainerView;
    public String partyType;
    public ImageView readHistoryButton;
    public String partyName;
    public AdView adView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner is built before the layout is set and kept in a field; it is added to the
        // container below, or left out of it.
        adView = AppControllerZ.createBannerAd(hostActivity);
        setContentView(R.layout.activity_view_party);

        partyType = getIntent().getStringExtra("type");
        partyName = getIntent().getStringExtra("partyName");

        // Assigns the inherited purchasePreferences, backed by the "is_in_app_purchased" store,
        // before any click handler can use it.
        purchasePreferences = new PreferenceStore(ViewPartyActivity.this, "is_in_app_purchased");

        SharedPreferences sharedPreferences = hostContext.getSharedPreferences("count2", Context.MODE_PRIVATE);

        int count = sharedPreferences.getInt("pr2", 0);
        adContainerView = findViewById(R.id.ad_view_container);
        if (!AppControllerZ.adFree) {


            if (count > 0) {
                if (count % 3 == 0) {
                    // Shown only for a positive multiple of 3: a count of 3 or 6 shows it, while
                    // 0, 4 or 5 do not.
                    AppControllerZ.showInterstitialAd(hostActivity);
                }
            }

            adContainerView.addView(adView);
        } else {
            adContainerView.removeView(adView);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title stays as the layout set it unless partyName came in; the profile branch
        // overwrites it afterwards.
        if (partyName != null) {
            toolbar.setTitle(partyName);
        }
        toolbar.setNavigationOnClickListener(new ToolbarClickListener(this, 0));


        partyList = findViewById(R.id.recyclerView);
        readHistoryButton = findViewById(R.id.btn_readHistory);
        readHistoryButton.setOnClickListener(this);

        MaterialCardView profilesButton = findViewById(R.id.btn1_profiles);
        MaterialCardView bannersButton = findViewById(R.id.btn3_banners);
        MaterialCardView coversButton = findViewById(R.id.btn2_covers);
        profilesButton.setOnClickListener(this);
        coversButton.setOnClickListener(this);
        bannersButton.setOnClickListener(this);

        // "profile" wins over partyName: when both extras are present, only the profile list is
        // built.
        if (partyType != null && partyType.equals("profile")) {
            toolbar.setTitle("Profile Dp Styles");

            Context context = hostContext;
            List<AssetItem> categories = new ArrayList<AssetItem>();

            String json = null;

            InputStream inputStream = context.getResources().openRawResource(R.raw.all_dashboard_data);

            Writer writer = new StringWriter();

            char[] buffer = new char[1024];

            // Reads the whole raw resource into a string in 1024-char chunks, decoding it as
            // UTF-8.
            try {

                Reader reader = new BufferedReader(
                        new InputStreamReader(inputStream, StandardCharsets.UTF_8));

                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            finally {
                // Closing in finally releases the stream whether or not reading succeeded.
                try {
                    inputStream.close();
                } catch (java.io.IOException e) {

                    e.printStackTrace();
                }
            }

            json =writer.toString();

            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArr = jsonObject.getJSONArray("ProfilesPti");

                AssetItem categoryModal;
                JSONObject jsonObj;
                // Every key read here must be present with the right type. A missing one throws
                // JSONException, which ends the loop but keeps the items added before it.
                for (int i = 0; i < jsonArr.length(); i++) {
                    categoryModal = new AssetItem();
                    jsonObj = jsonArr.getJSONObject(i);
                    categoryModal.id = jsonObj.getString("id");
                    categoryModal.catName = jsonObj.getString("catName");
                    categoryModal.framePath = jsonObj.getString("framePath");
                    categoryModal.iconPath = jsonObj.getString("iconPath");
                    categoryModal.imgGravity = jsonObj.getString("imgGravity");
                    int x = jsonObj.getInt("imageNumbers");
                    categoryModal.frameType = jsonObj.getInt("frameType");
                    categoryModal.locked = jsonObj.getBoolean("isLocked");
                    boolean s = jsonObj.getBoolean("isSelected");

                    categories.add(categoryModal);

                }
            } catch (JSONException e) {

                e.printStackTrace();
            }

            cards = categories;
            Activity activity = hostActivity;

            // Profile cards use FrameItemClickHandler and party cards use
            // PurchaseItemClickHandler; both receive the same asset URL prefix.
            PartyCardAdapter cardAdapter = new PartyCardAdapter(activity, (ArrayList<AssetItem>) categories, new FrameItemClickHandler(this, "file:///android_asset/"));
            // The null check covers a layout that has no list view.
            if (partyList != null) partyList.setAdapter(cardAdapter);

        } else if (partyName != null) {
            // The cast further down requires loadPartyCards to return an ArrayList, otherwise it
            // throws ClassCastException.
            cards = loadPartyCards(hostContext, partyName, 0);


            Activity activity = hostActivity;

            PartyCardAdapter cardAdapter = new PartyCardAdapter(activity, (ArrayList<AssetItem>) cards, new PurchaseItemClickHandler(this, "file:///android_asset/"));
            if (partyList != null) partyList.setAdapter(cardAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_readHistory) {

            showMessage("Coming Soon");
        }

    }

}
