/*
 * Builds the app's home screen. onCreate inflates the layout and sets up the banner ad, the native
 * ad and a shared exit dialog. It then reads party and other-app entries from one raw JSON
 * resource, fills three RecyclerViews, starts an auto-scrolling image pager and asks the Play
 * update service for update info. Dashboard buttons and drawer items both end in onClick, which
 * picks the screen to open; each drawer item simply calls onClick with the matching button's view.
 * onDestroy removes the pending scroll callback and the update-state listener that onCreate sets
 * up.
 */
package com.bratero.politicalframes.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bratero.politicalframes.Ads.AppControllerZ;
import com.bratero.politicalframes.MainActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.za.bannermaker.flexmaker.postermaker.R;

import app.listeners.DialogClickDispatcher;
import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.BannerAutoScrollTask;
import app.ui.listeners.PagerTransformer;
import app.ui.listeners.AppUpdateStateListener;
import app.ui.listeners.DashboardResultListener;
import app.ui.listeners.DashboardDrawerToggle;

import app.ui.OtherAppsAdapter;
import app.ui.ImageSliderAdapter;
import app.ui.PartiesAdapter;
import app.ui.QuoteNoopListener;
import app.ui.UpcomingEventAdapter;

import ads.display.AdHelper;
import ads.display.AdLoadListener;
import ads.display.ExitClickListener;
import ads.display.ExitDialogHolder;

import models.PartyItem;
import models.OtherAppItem;
import models.EventItem;

import prefs.PreferenceStore;

import java.io.BufferedReader;
import java.io.IOException;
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

public class DashboardActivity extends MainActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    //Variables
    public Activity activity;

    //Slider-------------------------------

    public ViewPager2 viewPager;
    /**
     * Set once in onCreate and kept so onDestroy can remove it from handler before the activity
     * goes away.
     */
    public Runnable autoScrollRunnable;
    //
    public static final int defaultPosition = 0;

    //
    public Integer[] bannerImages = {
            R.drawable.sl5,
            R.drawable.sl7,
            R.drawable.sl6,
            R.drawable.sl2,
            R.drawable.sl3,
            R.drawable.sl4
    };
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the scroll task runs on the UI thread.
     */
    public Handler handler = new Handler();

    /**
     * Holds the activity itself (set in the constructor), not the application context; onCreate
     * later declares a local context that shadows this field near its end.
     */
    public android.content.Context context;
    public RecyclerView categoriesRecycler, latestRecycler, otherAppsRecycler;
    public List<PartyItem> parties;
    public List<EventItem> upcomingEvents;
    public DrawerLayout drawerLayout;

    public PreferenceStore preferences;
    /**
     * Name of the preference store opened in onCreate; the counter inside it is kept under the key
     * "pr2".
     */
    private static final String ADS_KEY = "count2";
    /**
     * Loaded from "pr2" in onCreate and written back after each increment in onClick, so the value
     * survives restarts.
     */
    public int promptCount;

    public FrameLayout adContainer;
    public AdView adView;

    public TextView viewAllButton;
    public Button savedButton;
    public MaterialCardView yourPartyCard;

    public AppUpdateStateListener installListener;
    public AppUpdateManager appUpdateManager;

    /**
     * Both fields point at this instance, so activity and context can be handed to adapters and
     * listeners before onCreate runs.
     */
    public DashboardActivity(){
        activity=this;
        context=this;
    }



    /**
     * Shown with LENGTH_INDEFINITE, so the prompt stays on screen until its action is tapped or it
     * is dismissed in code.
     */
    public final void showInstallSnackbar() {
        // Create a Snackbar to prompt the user to restart the app for installation
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content).getRootView(), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new DialogClickDispatcher(this, 2));
        int colorId = R.color.purple_500;
        int actionColor = getResources().getColor(colorId);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(actionColor);
        snackbar.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 123 are handled here; any other request code is passed to
        // super and nothing more.
        if (requestCode == 123) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            }
            else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            }
            else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                // Any code other than OK or CANCELED fetches update info again and hands it to a
                // new DashboardResultListener on the main thread, the same path onCreate uses at
                // startup.
                appUpdateManager
                        .getAppUpdateInfo()
                        .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DashboardResultListener(this));
            }
        }

    }

    //Managing UI onClick
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View itemView) {
        // Stays null for the party card and for any id not listed, so those taps start no
        // activity.
        Intent openActivityIntent = null;
        switch (itemView.getId()) {
            case R.id.quotesBtn:
                openActivityIntent = new Intent(activity, QuotesActivity.class);
                break;
            case R.id.profileMakerBtn:
                // ViewPartyActivity is opened with the extra type=profile.
                openActivityIntent = new Intent(activity, ViewPartyActivity.class).putExtra("type", "profile");
                break;
            case R.id.customizeBtn:
                openActivityIntent = new Intent(activity, SelectBgActivity.class);
                break;
            case R.id.yourPartyBtn:

                // The party card and the view-all button share this counter, and drawer's Events
                // item reaches it too by calling onClick with viewAllBtn. commit writes
                // synchronously, so the new value is saved before the tap returns.
                promptCount++;
                preferences.editor.putInt("pr2", promptCount);
                preferences.editor.commit();


                // No intent is made here, so the tap only bumps the counter and opens nothing.
                break;
            case R.id.savedBtn:
                openActivityIntent = new Intent(activity, SavedImageActivity.class);
                break;
            case R.id.viewAllBtn:
                promptCount++;
                preferences.editor.putInt("pr2", promptCount);
                preferences.editor.commit();
                openActivityIntent = new Intent(activity, ViewAllEventsActivity.class);
                break;

            case R.id.socialPostBtn:
                openActivityIntent = new Intent(activity, SocialPostActivity.class);
                break;
        }

        if (openActivityIntent != null) {
            startActivity(openActivityIntent);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner view is created before the layout exists and is attached to adContainer below
        // only when the app is not ad-free.
        adView = AppControllerZ.createBannerAd(activity);
        setContentView(R.layout.activity_dashboard);
        adContainer = findViewById(R.id.ad_view_container);

        AdHelper adHelper = new AdHelper(context);
        TemplateView templateAdView = findViewById(R.id.ad_template_sm);
        //──── get isAdOn ───────────
        Intent launchIntent = getIntent();
        // Defaults to false, so launching without the showAd extra never shows the interstitial.
        boolean isAdOn = launchIntent.getBooleanExtra("showAd",false);

        preferences=new PreferenceStore(context,ADS_KEY);
        promptCount=preferences.preferences.getInt("pr2",0);



        //──── New Exit Dialog ───────────
        ExitDialogHolder.dialog = new Dialog(activity);
        ExitDialogHolder.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.layout_exit_dialog, null);

        TextView exitTextView = (TextView) view.findViewById(R.id.exit_dialog_exitTextView);
        TextView rateTextView = (TextView) view.findViewById(R.id.exit_dialog_rateTextView);
        TextView noTextView = (TextView) view.findViewById(R.id.exit_dialog_noTextView);
        TextView sponTextView = (TextView) view.findViewById(R.id.exit_dialog_sponTextView);
        // This local adView belongs to the exit dialog and hides the banner field of the same
        // name; the banner is reached below as this.adView.
        AdView adView = (AdView) view.findViewById(R.id.exit_dialog_adView);

        // When ad-free, the sponsor label and the dialog's ad are hidden and no request is made;
        // otherwise AdLoadListener gets both views to handle the load result.
        if(AppControllerZ.adFree){
            sponTextView.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }else{
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdLoadListener(adView, sponTextView));
        }

        exitTextView.setOnClickListener(new ExitClickListener(activity));
        noTextView.setOnClickListener(QuoteNoopListener.DISMISS);
        rateTextView.setOnClickListener(new ActivityClickListener(activity, 1));
        ExitDialogHolder.dialog.setContentView(view);
        // A transparent window background lets only the inflated layout's own shape show around
        // the dialog.
        ExitDialogHolder.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The interstitial needs both conditions: the app is not ad-free and the launch intent
        // asked for it.
        if(!AppControllerZ.adFree) {
            if(isAdOn){
                AppControllerZ.showInterstitialAd(activity);
            }
            adContainer.addView(this.adView);
        }else{
            adContainer.removeView(this.adView);
        }
        loadNativeTemplateSmall(adHelper, templateAdView);
        // Setting Action Bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Initializing Resources
        drawerLayout = findViewById(R.id.drawer_layout);
        categoriesRecycler = findViewById(R.id.rv_categories);
        latestRecycler = findViewById(R.id.rv_latest);

        otherAppsRecycler = findViewById(R.id.rv_other_pps);
        viewAllButton = findViewById(R.id.viewAllBtn);
        yourPartyCard = findViewById(R.id.yourPartyBtn);
        savedButton = findViewById(R.id.savedBtn);
        Button customizeBtn = findViewById(R.id.customizeBtn);
        Button socialPostBtn = findViewById(R.id.socialPostBtn);
        Button quotesBtn = findViewById(R.id.quotesBtn);
        Button profileMakerBtn = findViewById(R.id.profileMakerBtn);

        // Setting Click Listener

        customizeBtn.setOnClickListener(this);
        socialPostBtn.setOnClickListener(this);
        quotesBtn.setOnClickListener(this);
        profileMakerBtn.setOnClickListener(this);
        viewAllButton.setOnClickListener(this);
        yourPartyCard.setOnClickListener(this);
        savedButton.setOnClickListener(this);




        LinearLayout holder = findViewById(R.id.holder);

        // Get parties and events data
        ArrayList<PartyItem> partyList = new ArrayList<>();
        // The stream is copied in 1024-char chunks into a StringWriter. If reading fails, the
        // writer keeps whatever was read so far, the JSON parse below most likely fails and is
        // caught, and the party list stays empty.
        InputStream partiesStream = activity.getResources().openRawResource(R.raw.all_dashboard_data);
        Writer partiesWriter = new StringWriter();
        char[] partiesBuffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(partiesStream, StandardCharsets.UTF_8));
            while (true) {
                int read = reader.read(partiesBuffer);
                if (read == -1) {
                    break;
                }
                partiesWriter.write(partiesBuffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                partiesStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            JSONArray partiesArray = new JSONObject(partiesWriter.toString()).getJSONArray("all_parties");
            for (int i = 0; i < partiesArray.length(); i++) {
                PartyItem partyItem = new PartyItem();
                JSONObject partyJson = partiesArray.getJSONObject(i);
                // The id and isSelected values are not stored, but a missing or mistyped key still
                // throws here and ends the loop, keeping only the parties added before it.
                partyJson.getString("id");
                partyItem.title = partyJson.getString("title");
                partyItem.urduTitle = partyJson.getString("urduTitle");
                partyItem.iconPath = partyJson.getString("iconPath");
                partyJson.getBoolean("isSelected");
                partyList.add(partyItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        parties = partyList;
        // Events come from the same JSON under the key upcoming_events.
        upcomingEvents = getPartyEvents(activity,"upcoming_events");

        //Banner 1 slider-------------
        ImageSliderAdapter adapter = new ImageSliderAdapter(activity, bannerImages);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(adapter);
        int offscreenPageLimit = 1;
        // With a limit of 1, one page on each side stays laid out, so neighboring slides exist to
        // peek into the side padding set below.
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        viewPager.setElevation(5.0f);
        // With clipToPadding off, the neighboring pages are drawn into the padding instead of
        // being clipped at its edge.
        viewPager.setClipToPadding(false);
// Get screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int paddingDivisor = 52;
        // Integer division: a 1080 px wide screen gives 1080 / 52 = 20 px of padding on each side.
        int padding = screenWidth / paddingDivisor;
        viewPager.setPadding(padding, 0, padding, 0);
        int delayInMillis = 4000;
        int intervalInMillis = 4000;
        int numItems = bannerImages.length;
        ViewPager2 viewPager2 = viewPager;
        autoScrollRunnable = new BannerAutoScrollTask(this, viewPager2, numItems, intervalInMillis);
        // The first scroll runs 4000 ms after setup; the 4000 ms interval is handed to the task
        // itself.
        handler.postDelayed(autoScrollRunnable, delayInMillis);

        int pageMarginPx = -52;
        float minScaleFactor = 0.7f;
        float startAlpha = 1.0f;
        // The negative margin and the 0.7 minimum scale are passed to the transformer as they are.
        PagerTransformer pageTransformer = new PagerTransformer(pageMarginPx, minScaleFactor, startAlpha);
        viewPager.setPageTransformer(pageTransformer);

        DashboardDrawerToggle drawerToggle = new DashboardDrawerToggle(this, this,drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close, holder);
        // The toggle gets slide events and its indicator is brought in line with the drawer state.
        drawerLayout.addDrawerListener(drawerToggle);

        // A transparent scrim means the content behind the open drawer is not dimmed.
        this.drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        this.drawerLayout.setDrawerElevation(0);
        drawerToggle.syncState();


        //Navigation Menu 1 Side menu
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        //Party 2 -  list-----------------------
        PartiesAdapter partyGridAdapter = new PartiesAdapter(activity, parties);
        categoriesRecycler.setAdapter(partyGridAdapter);

        //Event 3 - list-----------------------
        UpcomingEventAdapter eventGridAdapter = new UpcomingEventAdapter(activity, upcomingEvents);
        latestRecycler.setAdapter(eventGridAdapter);



        //fetching from storage 5-------------------------
        ArrayList<OtherAppItem> otherAppItems = new ArrayList<>();
        // The same raw resource is read a second time; this time only its otherapps array is used.
        InputStream otherAppsStream = activity.getResources().openRawResource(R.raw.all_dashboard_data);
        Writer otherAppsWriter = new StringWriter();
        char[] otherAppsBuffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(otherAppsStream, StandardCharsets.UTF_8));
            while (true) {
                int read = reader.read(otherAppsBuffer);
                if (read == -1) {
                    break;
                }
                otherAppsWriter.write(otherAppsBuffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                otherAppsStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // A missing key in any entry throws and ends the loop, so the list keeps only the
            // entries parsed before the bad one.
            JSONArray otherAppsArray = new JSONObject(otherAppsWriter.toString()).getJSONArray("otherapps");
            for (int i = 0; i < otherAppsArray.length(); i++) {
                OtherAppItem otherAppItem = new OtherAppItem();
                JSONObject otherAppJson = otherAppsArray.getJSONObject(i);
                otherAppItem.appTitle = otherAppJson.getString("appTitle");
                otherAppItem.appIconPath = otherAppJson.getString("appIconPath");
                otherAppItem.appUrl = otherAppJson.getString("appUrl");
                otherAppItem.appRating = otherAppJson.getString("appRating");
                otherAppItems.add(otherAppItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //OtherApp 4 -- list
        OtherAppsAdapter otherAppsAdapter = new OtherAppsAdapter(activity, otherAppItems);
        otherAppsRecycler.setAdapter(otherAppsAdapter);

        // This local context is the application context and hides the activity-valued field for
        // the rest of the method; the update manager is created from it.
        Context context = getApplicationContext();
        this.appUpdateManager = AppUpdateManagerFactory.create(context);

        // Registers a listener for app update state changes
        installListener = new AppUpdateStateListener(this);
        // The listener is registered here and removed in onDestroy.
        appUpdateManager.registerListener(installListener);

        // The same lookup is repeated from onActivityResult after a failed update result.
        Task<AppUpdateInfo> appUpdateInfoTask = this.appUpdateManager.getAppUpdateInfo();
        // Result is handled by DashboardResultListener on the main thread.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DashboardResultListener(this));

    }

    @Override
    public void onBackPressed() {

        // The drawer is looked up again by id rather than through the drawerLayout field, so this
        // works without relying on that field.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // When the drawer is closed, back goes to showExitDialog rather than straight to the
            // default back behavior.
            showExitDialog(this);
        }
    }

    /**
     * A drawer item opens its screen as the dashboard button of the same name does, then the
     * drawer closes.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_profile_maker:
                onClick(findViewById(R.id.profileMakerBtn));
                break;
            case R.id.nav_customize:
                onClick(findViewById(R.id.customizeBtn));
                break;
            case R.id.nav_quotes:
                onClick(findViewById(R.id.quotesBtn));
                break;
            case R.id.nav_social_post:
                onClick(findViewById(R.id.socialPostBtn));
                break;
            // Events goes through viewAllBtn, so choosing it from the drawer also raises the saved
            // counter.
            case R.id.nav_events:
                onClick(findViewById(R.id.viewAllBtn));
                break;
            case R.id.nav_saved:
                onClick(findViewById(R.id.savedBtn));
                break;
        }
        // The drawer is closed for every item, including ids with no case, and returning true
        // marks the item as selected in the NavigationView.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removing the callback stops a pending scroll from running against a destroyed activity's
        // pager.
        if (autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable);
        }
        if (appUpdateManager != null) {
            // Unregistering here pairs with the registration in onCreate, so the update manager no
            // longer holds the listener after the activity is destroyed.
            appUpdateManager.unregisterListener(installListener);
        }
        super.onDestroy();
    }


}
