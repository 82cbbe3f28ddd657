/*
 * Lists the images saved in the app's folder under the public Pictures directory. It hands them to
 * SavedImagesAdapter together with the delete bar, cancel and delete buttons and select-all check
 * box that the adapter controls. onCreate sets up ads, the toolbar and those controls once, while
 * onStart rebuilds the list each time the screen becomes visible. When no image is found, or the
 * folder or its listing is missing, the empty text shows with a banner ad unless
 * AppControllerZ.adFree is set. showEmptyState lets other code switch an open screen to that
 * state.
 */
package com.bratero.politicalframes.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.Ads.AppControllerZ;
import com.bratero.politicalframes.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.za.bannermaker.flexmaker.postermaker.R;

import app.ui.listeners.SavedImageBackListener;

import app.ui.SavedImagesAdapter;

import models.SavedImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SavedImageActivity extends MainActivity {
    public static final int NO_POSITION = 0;
    public RecyclerView savedRecycler;
    public TextView emptyText;
    public List<SavedImage> savedImages;
    public RelativeLayout deleteLayout;
    public Button cancelButton;
    public Button deleteButton;
    public CheckBox selectAllCheckBox;
    public AdView adView;
    /**
     * Loads a banner into the empty-state adView; if loading fails the view is hidden, so only the
     * empty text remains.
     */
    public final void loadAd() {



            AdRequest.Builder builder=new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                }
            });

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AdView bannerAdView = AppControllerZ.createBannerAd(this);

        setContentView(R.layout.activity_saved_image);

        SharedPreferences sharedpreferences = getSharedPreferences("count2", Context.MODE_PRIVATE);
        int count = sharedpreferences.getInt("pr2", 0);
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        // An interstitial shows when the stored "pr2" count is a positive multiple of 3, and the
        // banner is added only when ads are on.
        if(!AppControllerZ.adFree) {
            if(count>0&&count%3==0) {
                AppControllerZ.showInterstitialAd(this);
            }
            adContainer.addView(bannerAdView);
        }
        else {
            adContainer.removeView(bannerAdView);
        }

        adView = (AdView) findViewById(R.id.exit_dialog_adView);
        deleteLayout = findViewById(R.id.layout_del_saved);
        cancelButton = findViewById(R.id.btn_cancel_saved);
        deleteButton = findViewById(R.id.btn_del_saved);
        selectAllCheckBox = findViewById(R.id.checkbox_saved);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        toolbar.setNavigationOnClickListener(new SavedImageBackListener(this));

    }

    @Override
    public void onStart() {
        super.onStart();

        savedRecycler = findViewById(R.id.rv_savedImages);
        emptyText = findViewById(R.id.empty_ty);
        savedImages = new ArrayList<>();

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        String folder = getResources().getString(R.string.app_folder_name);
        String absolute_folder_path = root +"/" + folder;
        File directory = new File(absolute_folder_path);
        if(directory.exists())
        {
            File files[] = directory.listFiles();
            if(files!=null)
            {
                // counter rises for every entry, including the skipped "uploads" one, so ids can
                // jump: entries a, uploads, b give ids "1" and "3".
                int counter = 0;
                Log.d("Files", "Size: " + files.length);
                savedImages.clear();
                for (File file : files) {
                    counter++;
                    Log.d("Files", "FileName:" + file.getName());
                    String PATH = absolute_folder_path+"/"+file.getName();
                    Log.d("Files", "FilePath:=" +PATH );
                    String filePath = absolute_folder_path+"/"+file.getName();
                    // The "uploads" entry is the folder of picked backgrounds rather than a saved
                    // image, so it is left out.
                    if(!file.getName().equals("uploads"))
                    {
                        SavedImage savedImage = new SavedImage(String.valueOf(counter),filePath,false);
                        savedImages.add(savedImage);
                    }

                }

                if(!savedImages.isEmpty()){
                    emptyText.setVisibility(View.GONE);
                    adView.setVisibility(View.GONE);
                    savedRecycler.setVisibility(View.VISIBLE);
                    SavedImagesAdapter savedImagesAdapter = new SavedImagesAdapter(this,savedImages, deleteLayout, cancelButton, deleteButton, selectAllCheckBox);
                    savedRecycler.setAdapter(savedImagesAdapter);
                }
                else{
                    {
                        emptyText.setVisibility(View.VISIBLE);
                        adView.setVisibility(View.VISIBLE);
                        savedRecycler.setVisibility(View.GONE);
                    }

                    if(!AppControllerZ.adFree) {
                        loadAd();
                    }
                    else{
                        adView.setVisibility(View.GONE);
                    }
                }
            }
            else{
                // listFiles returned null here, so the folder exists but could not be listed; this
                // shows the same empty state as an empty folder.
                emptyText.setVisibility(View.VISIBLE);
                savedRecycler.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
                if(!AppControllerZ.adFree) {
                    loadAd();
                }
                else{
                    adView.setVisibility(View.GONE);
                }
            }
        }
        else{
            // With no app folder yet, nothing has been saved, so the empty state is shown.
            emptyText.setVisibility(View.VISIBLE);
            savedRecycler.setVisibility(View.GONE);
            adView.setVisibility(View.VISIBLE);
            if(!AppControllerZ.adFree) {
                loadAd();
            }
            else{
                adView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches the given activity to its empty state. It looks the views up in that activity and
     * stores them in this object's fields, so loadAd then loads into the adView just found.
     */
    public void showEmptyState(Activity activity){
        savedRecycler = activity.findViewById(R.id.rv_savedImages);
        emptyText = activity.findViewById(R.id.empty_ty);
        adView = activity.findViewById(R.id.exit_dialog_adView);

        emptyText.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
        savedRecycler.setVisibility(View.GONE);

        if(!AppControllerZ.adFree) {
            loadAd();
        }
        else{
            adView.setVisibility(View.GONE);
        }
    }
}
