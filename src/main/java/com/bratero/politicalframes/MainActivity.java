package com.bratero.politicalframes;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.za.bannermaker.flexmaker.postermaker.R;

import app.listeners.AppSettingsOpener;
import app.listeners.CancelDialogListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.display.ExitDialogHolder;
import app.ui.OptionsAdapter;
import models.AssetItem;
import models.ColorItem;
import models.EventItem;
import models.FontItem;
import models.OptionItem;
import prefs.PreferenceStore;

/**
 * The base of every screen: the helpers, panels and loaders that the activities and their
 * listeners share.
 */
public class MainActivity extends AppCompatActivity {

    // Start, home, ads and purchases

    /** True when the device has a connected network (the ads need one). */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** Shows the exit dialog that the dashboard built in ExitDialogHolder. */
    public void showExitDialog(Activity activity) {
        ExitDialogHolder.dialog.show();
    }

    // Party frames, text and sticker panels

    /** The prefs file named "is_in_app_purchased" that ViewPartyActivity opens. */
    public PreferenceStore purchasePreferences;

    /** The party frame cards of one party: the array named after it in raw all_dashboard_data. */
    public ArrayList<AssetItem> loadPartyCards(Context context, String partyName, int listType) {
        ArrayList<AssetItem> cards = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(readRawText(context, R.raw.all_dashboard_data)).getJSONArray(partyName);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                AssetItem card = new AssetItem();
                card.id = json.getString("id");
                card.catId = json.getString("catId");
                card.catName = json.getString("catName");
                card.framePath = json.getString("framePath");
                card.iconPath = json.getString("iconPath");
                card.imgGravity = json.getString("imgGravity");
                card.frameType = json.getInt("frameType");
                card.locked = json.getBoolean("isLocked");
                cards.add(card);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cards;
    }

    /** The editor option list named key in raw edit_options_data. */
    public ArrayList<OptionItem> getOptionList(Activity activity, String key) {
        ArrayList<OptionItem> options = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(readRawText(activity, R.raw.edit_options_data)).getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                OptionItem option = new OptionItem();
                option.name = json.getString("name");
                option.file = json.getString("file");
                option.unlocked = json.optBoolean("unlocked", true);
                options.add(option);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return options;
    }

    /** The fonts under assets/fonts. */
    public List<FontItem> loadFontList(Activity activity) {
        List<FontItem> fonts = new ArrayList<>();
        try {
            for (String name : activity.getAssets().list("fonts")) {
                FontItem font = new FontItem();
                font.fileName = name;
                fonts.add(font);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fonts;
    }

    /** The colours of a string-array resource such as R.array.all_colors. */
    public List<ColorItem> loadColors(Activity activity, int arrayRes) {
        List<ColorItem> colors = new ArrayList<>();
        for (String value : activity.getResources().getStringArray(arrayRes)) {
            ColorItem item = new ColorItem();
            item.color = Color.parseColor(value);
            colors.add(item);
        }
        return colors;
    }

    /** Puts the option list named key into the editor's tool bar. */
    public void showOptionsPanel(Activity activity, OptionsAdapter adapter, String key) {
        adapter.options.clear();
        adapter.options.addAll(getOptionList(activity, key));
        adapter.notifyDataSetChanged();
    }

    public String readRawText(Context context, int rawRes) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(rawRes), StandardCharsets.UTF_8))) {
            char[] buffer = new char[1024];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                text.append(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    // Customize: backgrounds and the free-style editor

    public int blackColor;
    /** The card's size when the resize sheet opens, and the size of the preset last applied. */
    public int baseWidth, baseHeight, frameWidth, frameHeight;

    /** The same rule as the other screens: an interstitial on every third counted tap ("pr2"). */
    public boolean shouldShowInterstitial(Activity activity) {
        int count2 = activity.getSharedPreferences("count2", Context.MODE_PRIVATE).getInt("pr2", 0);
        return count2 > 0 && count2 % 3 == 0;
    }

    /** The backgrounds of one category of raw backgrounds_data, as SelectBgActivity reads them. */
    public ArrayList<AssetItem> loadCategoryItems(Activity activity, String category) {
        ArrayList<AssetItem> items = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(readRawText(activity, R.raw.backgrounds_data)).getJSONArray(category);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                AssetItem item = new AssetItem();
                item.id = json.getString("id");
                item.path = json.getString("imgPath");
                item.locked = json.getBoolean("isLocked");
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    // Quotes and social posts
    /** Set by PermissionResultListener once Dexter reports every asked permission granted. */
    public boolean permissionsGranted = false;

    /**
     * After a permanent denial the system no longer asks: a dialog offers the app's settings page.
     */
    public void handlePermanentDenial(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.quotes_permission_title)
                .setMessage(R.string.quotes_permission_message)
                .setPositiveButton(R.string.quotes_permission_settings, new AppSettingsOpener(this, activity))
                .setNegativeButton(android.R.string.cancel, CancelDialogListener.INSTANCE)
                .show();
    }

    // Saved images and events

    /** Read and discarded by ViewClickDispatcher and ClickActionDispatcher when they dismiss a sheet. */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Reads the array under key from raw all_dashboard_data: "upcoming_events" for the events
     * themselves, or an event's name for the frames of that event. A missing key leaves the list
     * empty; a missing value in an entry is an empty string.
     */
    public ArrayList<EventItem> getPartyEvents(Activity activity, String key) {
        ArrayList<EventItem> events = new ArrayList<>();
        try {
            JSONArray eventsArray = new JSONObject(readRawText(activity, R.raw.all_dashboard_data)).getJSONArray(key);
            for (int i = 0; i < eventsArray.length(); i++) {
                JSONObject eventJson = eventsArray.getJSONObject(i);
                EventItem event = new EventItem();
                event.name = eventJson.optString("name");
                event.nameUrdu = eventJson.optString("nameUrdu");
                event.title = eventJson.optString("title");
                event.subtitle = eventJson.optString("subtitle");
                event.iconPath = eventJson.optString("iconPath");
                event.imagePath = eventJson.optString("imagePath");
                event.catName = eventJson.optString("catName");
                events.add(event);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return events;
    }

}
