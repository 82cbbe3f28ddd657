/*
 * Lets the user pick a background, either a bundled asset from a categorized list or a gallery
 * image, and then returns it to the caller or passes it on. The "isEdit" extra sets editMode,
 * which decides between two routes. In edit mode, results go back through setResult and finish.
 * Otherwise they go forward to FreeStyleActivity, or to CropImageActivity for gallery images. The
 * chosen asset path is read from key "str" of the "slv" PreferenceStore, which onCreate clears.
 * onCreate also shows ads from a shared counter and parses backgrounds_data into
 * BackgroundCategory objects for RowSelectAdapter. Gallery picks return through onActivityResult
 * with request code 53.
 */
package com.bratero.politicalframes.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.Ads.AppControllerZ;
import com.bratero.politicalframes.CropPlugin.CropImageActivity;
import com.bratero.politicalframes.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.za.bannermaker.flexmaker.postermaker.R;

import app.ui.listeners.BackOrRemoveClickListener;

import app.ui.RowSelectAdapter;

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

import models.BackgroundCategory;
import models.AssetItem;
import models.BackgroundSection;

import prefs.PreferenceStore;

public class SelectBgActivity extends MainActivity implements View.OnClickListener {

    public Activity activity = this;

    public Context context = SelectBgActivity.this;
    /**
     * Sent as the "clr" extra on every fab_next route, always with value 0.
     */
    public static final int defaultOption = 0;
    /**
     * Set to true only when a stored path is found, and nothing in this class sets it back to
     * false.
     */
    public boolean hasSelection = false;
    public boolean editMode;
    public ExtendedFloatingActionButton nextBtn;

    public PreferenceStore selectionStore;

    public List<BackgroundCategory> categories;

    public RecyclerView recyclerView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn1_gallery_crt:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 53 routes the picked image to the first branch of onActivityResult.
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 53);
                break;
            case R.id.btn2_store_crt:
                showMessage("Coming Soon");
                break;
            case R.id.fab_next:

                boolean isForEditBg = editMode;

                if (isForEditBg) {

                    // Edit mode opens a fresh store on the same "slv" name and returns whatever
                    // "str" holds. Unlike the other branch, it does not check that a selection
                    // exists.
                    selectionStore = new PreferenceStore(context, "slv");
                    String bgPath = selectionStore.preferences.getString("str", null);

                    Intent i_noBg = new Intent();
                    i_noBg.putExtra("clr", defaultOption);
                    i_noBg.putExtra("framePath", "file:///android_asset/" + bgPath);
                    setResult(Activity.RESULT_OK, i_noBg);

                    this.finish();

                } else {
                    String imagePath = selectionStore.preferences.getString("str", null);

                    if (imagePath != null) hasSelection = true;

                    Intent i_noBg = new Intent(activity, FreeStyleActivity.class);
                    i_noBg.putExtra("clr", defaultOption);
                    i_noBg.putExtra("framePath", "file:///android_asset/" + imagePath);

                    // A missing selection shows a message instead of opening the editor, so the
                    // Intent built above is then discarded.
                    if (hasSelection) {
                        startActivity(i_noBg);
                    } else {
                        showMessage("Please select an image first");
                    }
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The banner is created before the layout and attached only when ads are on. Removing a
        // view that was never added, as in the else branch, changes nothing.
        AdView adView = AppControllerZ.createBannerAd(activity);
        setContentView(R.layout.activity_select_bg);

        editMode = getIntent().getBooleanExtra("isEdit", false);
        SharedPreferences counter2_pref = context.getSharedPreferences("count2", Context.MODE_PRIVATE);

        int count2 = counter2_pref.getInt("pr2", 0);
        FrameLayout adContainer = findViewById(R.id.ad_view_container);

        if (!AppControllerZ.adFree) {
            // The interstitial shows only when the pr2 counter is a positive multiple of three:
            // counts 3, 6 and 9 show it, while 0, 1, 2 and 4 do not. The splash screen resets pr2
            // to 0 on every launch.
            if (count2 > 0 && count2 % 3 == 0) {
                AppControllerZ.showInterstitialAd(activity);
            }

            adContainer.addView(adView);

        } else {
            adContainer.removeView(adView);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Toolbar navigation is handled by BackOrRemoveClickListener, created with this activity
        // and the value 0.
        toolbar.setNavigationOnClickListener(new BackOrRemoveClickListener(this, 0));

        // The non-edit branch of fab_next reads from this store, so it must be set here before
        // that button can be tapped. A path stored on an earlier visit is no selection on this one.
        selectionStore = new PreferenceStore(context, "slv");
        selectionStore.editor.remove("str").commit();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview2__cb);

        nextBtn = findViewById(R.id.fab_next);
        Button native_gallery = findViewById(R.id.btn1_gallery_crt);
        Button store = findViewById(R.id.btn2_store_crt);

        native_gallery.setOnClickListener(this);
        store.setOnClickListener(this);

        // fab_next is also given to RowSelectAdapter below, so the adapter can reach the same
        // button.
        nextBtn.setOnClickListener(this);

        // Background categories are read from a bundled JSON resource
        Context cxt = context;
        List<BackgroundCategory> outputData = new ArrayList<>();

        // Reads the whole raw resource into a String, 1024 chars at a time. If a read fails, the
        // text read so far is kept and the finally block still closes the stream.
        InputStream iStream = cxt.getResources().openRawResource(R.raw.backgrounds_data);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(iStream, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                iStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String jsonStr = writer.toString();
        try {
            // The JSON is expected to be an object whose keys are category names, each holding an
            // array of objects with "id", "imgPath" and "isLocked". A missing field throws
            // JSONException, which stops parsing, but categories already added stay in outputData.
            JSONObject bgSectionsObj = new JSONObject(jsonStr);
            JSONArray sectionNames = bgSectionsObj.names();
            // names() returns null for an empty object, in which case no categories are built.
            if (sectionNames != null) {
                for (int i = 0; i < sectionNames.length(); i++) {
                    // One sectionItems list is created per category and assigned to every
                    // BackgroundSection of that category. As a result, each section ends up
                    // referencing the same list, which holds all of the category's items; for
                    // example, three entries give three sections that all see three items.
                    ArrayList<AssetItem> sectionItems = new ArrayList<>();
                    String sectionName = sectionNames.getString(i);
                    BackgroundCategory bgCategory;

                    JSONArray sections = bgSectionsObj.getJSONArray(sectionName);
                    ArrayList<BackgroundSection> bgSections = new ArrayList<>();

                    for (int j = 0; j < sections.length(); j++) {
                        BackgroundSection section = new BackgroundSection();

                        AssetItem image = new AssetItem();
                        JSONObject sec = sections.getJSONObject(j);
                        String id = sec.getString("id");
                        image.path = sec.getString("imgPath");
                        image.locked = sec.getBoolean("isLocked");
                        sectionItems.add(image);

                        section.items = sectionItems;
                        bgSections.add(section);
                    }

                    bgCategory = new BackgroundCategory(sectionName, bgSections);
                    outputData.add(bgCategory);
                }

            }

        } catch (JSONException err) {
            err.printStackTrace();
        }

        // categories keeps the same list instance that the adapter receives.
        this.categories = outputData;

        RowSelectAdapter adapter = new RowSelectAdapter(activity, outputData, recyclerView, nextBtn);

        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list scrolls with its parent rather than on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A gallery pick in edit mode returns the content Uri as a String under "uri". Otherwise
        // the Uri goes to CropImageActivity, and "isFromSB" marks it as coming from this screen.
        if (resultCode == RESULT_OK && requestCode == 53) {
            Uri uri = data.getData();

            if (editMode) {
                Intent i = new Intent();
                i.putExtra("uri", uri.toString());
                setResult(Activity.RESULT_OK, i);
                this.finish();
            } else {
                Intent i_noBg = new Intent(activity, CropImageActivity.class);
                i_noBg.putExtra("imgPath", uri.toString());
                i_noBg.putExtra("isFromSB", true);
                startActivity(i_noBg);
            }

        }
        // A successful result with request code 118 passes its "uri" string back to this
        // activity's caller and closes this screen.
        if (requestCode == 118 && resultCode == Activity.RESULT_OK) {
            String p = data.getStringExtra("uri");

            Intent i = new Intent();
            System.out.println("iiiiiiiiiiiiiiiiisEdit08-=" + p.toString());
            i.putExtra("uri", p);
            setResult(Activity.RESULT_OK, i);
            this.finish();
        }

    }
}
