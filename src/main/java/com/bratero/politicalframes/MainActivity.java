package com.bratero.politicalframes;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.za.bannermaker.flexmaker.postermaker.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import models.EventItem;

/**
 * The base of every screen: the helpers, panels and loaders that the activities and their
 * listeners share.
 */
public class MainActivity extends AppCompatActivity {

    // Start, home, ads and purchases

    // Party frames, text and sticker panels

    // Customize: backgrounds and the free-style editor

    // Quotes and social posts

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
        InputStream eventsStream = activity.getResources().openRawResource(R.raw.all_dashboard_data);
        Writer eventsWriter = new StringWriter();
        char[] eventsBuffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(eventsStream, StandardCharsets.UTF_8));
            int read;
            while ((read = reader.read(eventsBuffer)) != -1) {
                eventsWriter.write(eventsBuffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                eventsStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            JSONArray eventsArray = new JSONObject(eventsWriter.toString()).optJSONArray(key);
            for (int i = 0; eventsArray != null && i < eventsArray.length(); i++) {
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
