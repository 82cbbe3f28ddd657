/*
 * Lists the frames of one event, named by the "eventName" extra, and lets the user narrow them by
 * category. The filter index is stored in the "Filter" preferences under "eventFilter". onCreate
 * reads that index, shows the banner ad unless ads are off, and calls showEvents. The filter
 * button opens a dialog whose radio buttons reflect the stored index. FilterRadioListener receives
 * this activity and the dialog to handle a new choice.
 */
package com.bratero.politicalframes.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.Ads.AppControllerZ;
import com.bratero.politicalframes.MainActivity;
import com.google.android.gms.ads.AdView;
import com.za.bannermaker.flexmaker.postermaker.R;

import app.ui.EventListAdapter;
import app.ui.listeners.FilterRadioListener;
import app.ui.listeners.MultiClickListener;

import models.EventItem;

import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class ViewEventScreen extends MainActivity implements View.OnClickListener {
    public List<EventItem> events;
    public Activity hostActivity=this;
    public Context hostContext=this;
    public RecyclerView eventList;
    public String eventName;
    public int pendingCount=0;
    public PreferenceStore preferences;
    /**
     * Read from preferences in onCreate and again each time the dialog opens; showEvents uses
     * whatever value it holds at the time.
     */
    public int eventFilter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_event_screen);

        eventName=getIntent().getStringExtra("eventName");
        String eventNameUrdu=getIntent().getStringExtra("eventNameUrdu");

        SharedPreferences sharedPreferences = hostContext.getSharedPreferences("count2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        preferences = new PreferenceStore(hostActivity, "Filter");
        // A missing preference reads as 0, which shows every frame.
        eventFilter = preferences.preferences.getInt("eventFilter", 0);

        int count = sharedPreferences.getInt("pr2", 0);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        AdView adView = AppControllerZ.createBannerAd(hostActivity);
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

        // The toolbar, list and filter button are wired only when an event name arrived. Without
        // one the screen stays empty and showEvents is never called, which matters because it
        // needs eventList.
        if (eventName != null && !eventName.isEmpty()) {

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new MultiClickListener(this, 2));

            eventList = findViewById(R.id.recyclerView);
            ImageView filterButton = findViewById(R.id.filterBtn);
            filterButton.setOnClickListener(this);


            showEvents();

        }
    }

    /**
     * Lists the event's frames that pass eventFilter: filter n keeps the frames whose catName is
     * item n of R.array.event_filters, and 0 or 1 ("All") keeps them all.
     */
    public void showEvents() {
        String[] filters = getResources().getStringArray(R.array.event_filters);
        ArrayList<EventItem> shown = new ArrayList<>();
        for (EventItem event : getPartyEvents(hostActivity, eventName)) {
            // Example: eventFilter 3 compares filters[2] with each event's catName. The index must
            // not exceed the array length or the lookup throws. The <= 1 test short-circuits, so 0
            // and 1 never touch the array.
            if (eventFilter <= 1 || filters[eventFilter - 1].equals(event.catName)) {
                shown.add(event);
            }
        }
        // events is replaced by the filtered list, so it holds only what is displayed.
        events = shown;
        eventList.setAdapter(new EventListAdapter(hostActivity, shown));
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.filterBtn)
        {

            Activity activity=hostActivity;

            // Read again so the dialog shows the last saved value, which may have changed since
            // onCreate.
            eventFilter = preferences.preferences.getInt("eventFilter", 0);

            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.layout_dialog_filter);
            dialog.setCancelable(true);
            // The width fills the screen and the height wraps the content; the transparent window
            // background lets the layout's own background show.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);
            System.out.println("vvvvvvvvvvvvvvvvvvnt--="+eventFilter);
            // Values 1 to 7 check radio1 to radio7; 0 and any other value leave every button
            // unchecked.
            switch (eventFilter) {
                case 0:
                    break;
                case 1:
                    ((RadioButton)dialog.findViewById(R.id.radio1)).setChecked(true);
                    break;
                case 2:

                    ((RadioButton)dialog.findViewById(R.id.radio2)).setChecked(true);
                    break;

                case 3:

                    ((RadioButton)dialog.findViewById(R.id.radio3)).setChecked(true);
                    break;
                case 4:

                    ((RadioButton)dialog.findViewById(R.id.radio4)).setChecked(true);
                    break;
                case 5:

                    ((RadioButton)dialog.findViewById(R.id.radio5)).setChecked(true);
                    break;
                case 6:
                    ((RadioButton)dialog.findViewById(R.id.radio6)).setChecked(true);
                    break;
                case 7:

                    ((RadioButton)dialog.findViewById(R.id.radio7)).setChecked(true);
                    break;


            }


            // The listener is set after the initial check above, so pre-selecting the stored
            // button does not fire it.
            radioGroup.setOnCheckedChangeListener(new FilterRadioListener(this,dialog));

            dialog.show();
        }

    }

}
