/*
 * Shows quotes drawn on background images in one of two modes, chosen by the "Liked" intent extra.
 * Liked mode builds its list from the string set stored under "like" in the "liked" preferences.
 * Normal mode parses one author's array from the raw quotes JSON. Background paths come from
 * bundled assets plus saved uploads, collected the scoped or the legacy way depending on the SDK
 * level. A picked image comes back through onActivityResult and is saved as a JPEG. Its path then
 * goes to the QuoteAdapter held in saveListener, with the position stored under "cp". Banner,
 * interstitial and native ads appear unless AppControllerZ.adFree is set.
 */
package com.bratero.politicalframes.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.Ads.AppControllerZ;
import com.bratero.politicalframes.MainActivity;
import com.bratero.politicalframes.Utils.ImagePickerActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.za.bannermaker.flexmaker.postermaker.R;

import app.ui.listeners.DismissClickListener;
import app.ui.listeners.NativeAdLoadListener;
import app.ui.listeners.QuotesItemSelectListener;
import app.ui.listeners.QuotesTabClickListener;

import app.ui.QuoteAdapter;
import app.ui.QuotesCategoryAdapter;

import callbacks.ItemActionListener;
import callbacks.ItemClickCallback;

import ads.display.AdHelper;

import models.Category;
import models.Quote;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuotesActivity extends MainActivity implements ItemClickCallback {
    public Activity activity = QuotesActivity.this;
    public Context context = QuotesActivity.this;
    /**
     * Default for the stored "cp" position when none has been saved, so a missing value targets
     * the first quote.
     */
    public static final int NO_POSITION = 0;
    public RecyclerView categoriesRecycler;
    public RecyclerView quotesRecycler;
    public FloatingActionButton fabTop;
    public TextView emptyText;


    public String authorName;


    public AdView adView;

    /**
     * adCounter is compared with adInterval in onCreate, and native ads are inserted into the
     * adapter only when the two are equal; adInterval is also the count passed to loadNativeAd.
     */
    public  int adCounter=0;
    public  int adInterval=2;

    public QuoteAdapter quotesAdapter;
    /**
     * Holds the same QuoteAdapter as quotesAdapter once onCreate builds it; both save methods cast
     * it back to QuoteAdapter and skip the image update while it is null.
     */
    public ItemActionListener saveListener;

    public AdHelper adLoader;
    public List<Quote> quotes;
    /**
     * File paths or asset URLs used as quote backgrounds; loadBackgrounds fills it and the upload
     * collectors extend it, skipping paths already present.
     */
    public List<String> backgrounds;
    public List<String> likedIds;
    /**
     * Value of the "Liked" extra; only the exact string "Liked" selects liked mode, while null or
     * any other value loads the author's quotes.
     */
    public String launchMode;


    /**
     * Requests an ad into the layout's adView, which is used only when the liked list is empty. On
     * failure the view is hidden, so the empty text shows without a blank slot.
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
    /**
     * Used on Android 10 and later. Writes the bitmap as a JPEG at quality 70 into an "uploads"
     * folder under the app's external cache, the same folder collectUploadsScoped reads. The name
     * is "lq" plus a day-month-year_hour-minute-second stamp, so two saves within one second share
     * a name and the second replaces the first.
     */
    public final void saveBitmapScoped(final Activity activity, Bitmap finalBitmap) {
        String currentDate = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        String fileName = "lq" + currentDate + ".JPG";
        File uploadsDir = new File(getExternalCacheDir(), "uploads");
        if (!uploadsDir.exists()) {
            uploadsDir.mkdirs();
        }
        File uploadDirectory =new File(uploadsDir,fileName);

        try (FileOutputStream out =new FileOutputStream(uploadDirectory)) {

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);

            out.flush();

            out.close();

        } catch (Exception e) {
            // On a write failure the method returns before the adapter is told, so no quote is
            // pointed at the file.
            e.printStackTrace();
            return;
        }
        FileProvider.getUriForFile(activity,getPackageName()+".provider1",uploadDirectory);
        ImagePickerActivity.clearCache(activity);
        String filePath = uploadDirectory.getAbsolutePath();
        // The quote to update is the position stored under "cp" in the "position" preferences, or
        // 0 if none was saved.
        SharedPreferences q = activity.getSharedPreferences("position",Context.MODE_PRIVATE);
        int selectedPostion = q.getInt("cp", NO_POSITION);
        if(saveListener!=null)
            ((QuoteAdapter)saveListener).setQuoteImage(filePath,selectedPostion);

    }

    /**
     * Used before Android 10. Writes a JPEG at quality 70 into the public Pictures folder under
     * albumName, deleting any file of the same name first, then passes the full path to the
     * adapter for the stored "cp" position. onActivityResult passes the app folder plus
     * "/uploads/.nomedia", the directory collectUploadsLegacy lists.
     */
    public void saveBitmapToPictures(final Activity activity, final String albumName, final Bitmap bitmap)
    {
        String currentDate = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        String fileName = "lq" + currentDate + ".JPG";
        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        // albumName can hold several path segments, so mkdirs creates every missing parent.
        File myDir = new File(root, "/" + albumName);
        if (!myDir.exists()) {
            File file = new File(myDir.toString());
            file.mkdirs();
        }



        File file = new File(new File(myDir.toString()),fileName);
        if (file.exists()) {
            file.delete();
        }

        try (FileOutputStream out =
                    new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        SharedPreferences q = activity.getSharedPreferences("position",Context.MODE_PRIVATE);
        int selectedPostion = q.getInt("cp", NO_POSITION);
        String filePath = myDir+"/"+fileName;
        if(saveListener!=null)
            ((QuoteAdapter)saveListener).setQuoteImage(filePath,selectedPostion);
        ImagePickerActivity.clearCache(activity);
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AdView bannerAdView = AppControllerZ.createBannerAd(activity);

        setContentView(R.layout.activity_quotes);
        adLoader = new AdHelper(context);
        adView = findViewById(R.id.exit_dialog_adView);
        authorName = "Imran Khan";
        launchMode = getIntent().getStringExtra("Liked");
        // The interstitial appears when the stored "pr2" count is a positive multiple of 3: counts
        // 3 and 6 show it, while 0, 1, 2 and 4 do not.
        SharedPreferences sharedpreferences = context.getSharedPreferences("count2",Context.MODE_PRIVATE);
        int count = sharedpreferences.getInt("pr2", 0);
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        if(!AppControllerZ.adFree) {
            if(count>0&&count%3==0) {
                AppControllerZ.showInterstitialAd(activity);
            }
            adContainer.addView(bannerAdView);
        }
        else {

            // With ads off the banner was never added, so this leaves the container empty.
            adContainer.removeView(bannerAdView);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        toolbar.setNavigationOnClickListener(new DismissClickListener(this, 1));
        categoriesRecycler = findViewById(R.id.rv_categories);
        quotesRecycler = findViewById(R.id.rv_quotesItem);
        fabTop = findViewById(R.id.fab_top);
        emptyText = findViewById(R.id.empty_ty);
        quotes=new ArrayList<>();
        QuotesCategoryAdapter categoryAdapter;
        ArrayList<Category> categories = new ArrayList<>();
        categories.add(new Category("Imran Khan", R.drawable.ik_icon));
        categoryAdapter = new QuotesCategoryAdapter(activity, categories, new QuotesItemSelectListener(this, categories));
        categoriesRecycler.setAdapter(categoryAdapter);

        SharedPreferences likedPreferences = activity.getSharedPreferences("liked", Context.MODE_PRIVATE);
        Set<String> likedSet = likedPreferences.getStringSet("like", null);
        // Kept for the adapter in normal mode; a missing set becomes an empty list.
        likedIds=likedSet != null ? new ArrayList<>(likedSet) : new ArrayList<>();
        fabTop.setOnClickListener(new QuotesTabClickListener(this));
        if (launchMode != null && launchMode.equals("Liked")){
            quotes=new ArrayList<>();
            // Backgrounds must be loaded before the adapter is built, because it takes the list at
            // construction.
            loadBackgrounds();
            List<String> quoteIds = new ArrayList<>();

            SharedPreferences sharedPreferences1 = getSharedPreferences("liked", Context.MODE_PRIVATE);
            Set<String> likedSet1 = sharedPreferences1.getStringSet("like", null);
            quoteIds = likedSet1 != null ? new ArrayList<>(likedSet1) : quoteIds;
            quotes.clear();
            for (int i = 0; i < quoteIds.size(); i++) {
                // Liked mode creates quotes from the stored liked texts alone. Order follows the
                // Set's iteration, so it is not stable between runs.
                Quote mQuotes = new Quote("", quoteIds.get(i), false,0);
                quotes.add(mQuotes);
            }


            // With no liked quotes the list is hidden and the empty text shown, with a banner
            // under it unless ads are off.
            if (quotes.isEmpty()) {
                emptyText.setVisibility(View.VISIBLE);
                adView.setVisibility(View.VISIBLE);
                quotesRecycler.setVisibility(View.GONE);

                if (!AppControllerZ.adFree) {
                    loadAd();
                } else {
                    adView.setVisibility(View.GONE);
                }
            } else {
                adView.setVisibility(View.GONE);
                emptyText.setVisibility(View.GONE);
                quotesRecycler.setVisibility(View.VISIBLE);

                quotesAdapter = new QuoteAdapter(this.activity, this.activity, quotes, backgrounds, launchMode, quoteIds);
                quotesRecycler.setAdapter(quotesAdapter);




                saveListener = quotesAdapter;

                fabTop.hide();
                // The adapter's items list is filled separately from the quotes passed to its
                // constructor.
                quotesAdapter.items.addAll(quotes);
                quotesAdapter.fab=fabTop;
            }
        }
        else {
            // loadQuotes fills both backgrounds and the quotes field before the adapter is built
            // from them.
            loadQuotes(authorName);
            if(authorName!=null)
            {
                quotesAdapter = new QuoteAdapter(QuotesActivity.this.activity, QuotesActivity.this.activity, quotes, backgrounds, launchMode, likedIds);
                quotesRecycler.setAdapter(quotesAdapter);

                saveListener = quotesAdapter;

                fabTop.hide();
                quotesAdapter.fab=fabTop;
                if (!AppControllerZ.adFree){
                    List mNativeAds = new ArrayList<>();

                    // Native ads are requested with adInterval as the count, through a listener
                    // tied to this activity and the still-empty mNativeAds list.
                    adLoader.loadNativeAd(adInterval, R.string.ads_native_uid, new NativeAdLoadListener(this,mNativeAds));

                    quotesAdapter.items.addAll(quotes);

                    // adCounter starts at 0 and adInterval at 2, so ads are inserted here only if
                    // adCounter was raised to 2 before this line runs.
                    if (adCounter == adInterval) {
                        quotesAdapter.insertAds();
                    }
                }else{
                    quotesAdapter.items.addAll(quotes);
                }

            }

        }



        // Uploads are collected again after the adapter is built; the collectors skip paths
        // already in backgrounds, so this adds only files that were absent when loadBackgrounds
        // ran.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            collectUploadsScoped();
        }
        else {
            collectUploadsLegacy();
        }
    }
    @Override
    public void onItemClick(int position) {

    }



    public final void loadBackgrounds() {
        backgrounds = new ArrayList<>();

// load backgrounds from assets
        try {
            String[] assets = getResources().getAssets().list("backgrounds");
            if (assets != null) {
                for (String asset : assets) {
                    String absolute_filename = "file:///android_asset/backgrounds/" + asset;

                    backgrounds.add(absolute_filename);
                }
            }
        }  catch (Exception ex)
        {
            ex.printStackTrace();
        }

// load backgrounds from uploads
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            collectUploadsScoped();
        }
        else {
            collectUploadsLegacy();
        }

    }
    /**
     * Adds each file in the cache "uploads" folder whose path is not yet listed. The check joins
     * folder, "/" and name, which matches what getPath returns for a listed child, so repeated
     * calls add nothing twice.
     */
    public final void collectUploadsScoped() {
        File uploadsDir = new File(getExternalCacheDir(), "uploads");

        if (uploadsDir.exists() && uploadsDir.isDirectory()) {
            File files[] = uploadsDir.listFiles();

            if(files!=null) {
                for(File f : files) {
                    if (!backgrounds.contains(uploadsDir + "/" + f.getName())) {
                        backgrounds.add(f.getPath());
                    }
                }
            }
        }
    }
    /**
     * Reads the uploads saved by saveBitmapToPictures from the "uploads/.nomedia" directory under
     * the app's Pictures folder; a missing directory or a null listing leaves backgrounds
     * unchanged.
     */
    public final void collectUploadsLegacy() {
// legacy support of files (before Android 10)
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        String folder = getResources().getString(R.string.app_folder_name);
        String absolute_folder_path = root + "/" + folder + "/uploads/.nomedia";
        File directory = new File(absolute_folder_path);

        if (directory.exists()) {
            File files[] = directory.listFiles();
            if (files != null) {
                Log.d("Files", "Size: " + files.length);

                for (File file : files) {
                    if (!backgrounds.contains(absolute_folder_path + "/" + file.getName())) {
                        backgrounds.add(absolute_folder_path + "/" + file.getName());
                    }
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 carries the picked image as a Uri in the "path" extra. The bitmap is
        // decoded through the content resolver and saved by the method that matches the SDK level.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Uri uriimage = data.getParcelableExtra("path");

                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uriimage);
                    // Only the pre-Android 10 branch uses this folder name.
                    String folder = getResources().getString(R.string.app_folder_name)+"/uploads/.nomedia";

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveBitmapScoped(activity, bitmap);
                    }
                    else {
                        saveBitmapToPictures(activity,folder,bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Reads the raw JSON resource into a string in 1024-char chunks, then parses the array under
     * authorName. Entries are walked from last to first, so the file's last entry comes first,
     * while each background is picked by the entry's own index. For example, with 3 entries and 2
     * backgrounds, entry 2 gets none and entries 1 and 0 get backgrounds 1 and 0.
     */
    private void loadQuotes(String authorName) {

        loadBackgrounds();
        Context context =activity;
        String authorId = authorName;
        List<String> backgrounds = this.backgrounds;

        ArrayList<Quote> quotedata = new ArrayList<>();
        InputStream stream = context.getResources().openRawResource(R.raw.quotes_data);

        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(stream, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                // The stream is closed even if reading fails; a failed read leaves a partial
                // string that the parse below may reject.
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(writer.toString());


            JSONArray quotes = jsonObject.getJSONArray(authorId);
            for (int i = quotes.length() - 1; i >= 0; i--) {
                Quote quot = new Quote();
                JSONObject jo_inside = quotes.getJSONObject(i);

                // The id, background and isLiked values are read and discarded; a missing key
                // still throws, which ends the loop and keeps the quotes parsed so far.
                jo_inside.getString("id");
                quot.text = jo_inside.getString("text");
                jo_inside.getInt("background");
                jo_inside.getBoolean("isLiked");
                quot.selected = jo_inside.getBoolean("isSelected");
                if (backgrounds != null && backgrounds.size() > i)
                    quot.imagePath = backgrounds.get(i);
                quotedata.add(quot);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Outside the try block this name refers to the field, not the JSONArray, so the parsed
        // list replaces the activity's quotes.
        quotes = quotedata;
        System.out.println("ppppppqrswtuz="+quotes.size());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_quotes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens a new copy of this screen in liked mode, whichever item was
        // chosen.
        Intent intent=new Intent(getApplicationContext(),QuotesActivity.class).putExtra("Liked","Liked");
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }
}
