package com.bratero.politicalframes;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.za.bannermaker.flexmaker.postermaker.R;

import com.bratero.politicalframes.Utils.ImagePickerActivity;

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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.widget.ImageView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.listeners.ColorGridLoader;
import app.listeners.ColorLoader;
import app.listeners.ColorPaletteTask;
import app.listeners.DismissAndClearShadowListener;
import app.listeners.DismissClickListener;
import app.listeners.ListLoader;
import app.listeners.ResetFontClickListener;
import app.listeners.ResetTextColorClickListener;
import app.listeners.StickerLoadListener;
import app.listeners.TextGlowResetListener;
import app.ui.StickerAdapter;
import editor.EditorState;
import layers.EditableLayer;
import layers.FilterState;
import app.filters.ColorFilterUtils;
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
    /** Default text of the text panels (FreeStyle passes its default text here). */
    public String textOptions = "click & hold to edit text";
    /** Selected entry of the format sheet's style row. */
    public int styleIndex;
    public int checkedColor = Color.BLACK;
    public int uncheckedColor = Color.WHITE;
    public Bitmap sourceImage;
    public static int sharedState;

    /** A bottom sheet of layout res whose close button dismisses it. */
    public BottomSheetDialog createPanel(Activity activity, int layoutRes) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(layoutRes);
        View close = sheet.findViewById(R.id.frames_closeBtn);
        if (close != null) {
            close.setOnClickListener(new DismissClickListener(sheet, 0));
        }
        return sheet;
    }

    /** Text colour: the colour list, first swatch opens the colour dialog; reset goes back to black. */
    public void showColorOptions(Activity activity, FilterState filterState) {
        BottomSheetDialog sheet = createPanel(activity, R.layout.frames_sheet_list);
        sheet.findViewById(R.id.frames_resetBtn).setOnClickListener(new ResetTextColorClickListener(filterState, sheet));
        panelExecutor.execute(new ColorLoader(this, activity, new Handler(Looper.getMainLooper()),
                (FloatingActionButton) sheet.findViewById(R.id.frames_fab), filterState,
                (RecyclerView) sheet.findViewById(R.id.frames_sheet_rv), sheet));
    }

    /** Text shadow colours; reset clears the shadow. */
    public void showShadowOptions(Activity activity, FilterState filterState) {
        BottomSheetDialog sheet = createPanel(activity, R.layout.frames_sheet_list);
        sheet.findViewById(R.id.frames_resetBtn).setOnClickListener(new TextGlowResetListener(sheet, filterState, 1));
        panelExecutor.execute(new ColorPaletteTask(this, activity, new Handler(Looper.getMainLooper()), filterState,
                (RecyclerView) sheet.findViewById(R.id.frames_sheet_rv), sheet, 0));
    }

    /** Text stroke colours; reset clears the stroke. */
    public void showStrokeOptions(Activity activity, FilterState filterState) {
        BottomSheetDialog sheet = createPanel(activity, R.layout.frames_sheet_list);
        sheet.findViewById(R.id.frames_resetBtn).setOnClickListener(new TextGlowResetListener(sheet, filterState, 0));
        panelExecutor.execute(new ColorPaletteTask(this, activity, new Handler(Looper.getMainLooper()), filterState,
                (RecyclerView) sheet.findViewById(R.id.frames_sheet_rv), sheet, 1));
    }

    /** Neon glow colours; reset clears stroke and shadow. */
    public void showNeonOptions(Activity activity, FilterState filterState) {
        BottomSheetDialog sheet = createPanel(activity, R.layout.frames_sheet_list);
        sheet.findViewById(R.id.frames_resetBtn).setOnClickListener(new DismissAndClearShadowListener(sheet, filterState));
        panelExecutor.execute(new ColorGridLoader(this, activity, new Handler(Looper.getMainLooper()), filterState,
                (RecyclerView) sheet.findViewById(R.id.frames_sheet_rv), sheet));
    }

    /** Text background colours. */
    public void showTextBackgroundOptions(Activity activity, FilterState filterState) {
        BottomSheetDialog sheet = createPanel(activity, R.layout.frames_sheet_list);
        sheet.findViewById(R.id.frames_resetBtn).setVisibility(View.GONE);
        panelExecutor.execute(new ListLoader(this, activity, new Handler(Looper.getMainLooper()), filterState,
                (RecyclerView) sheet.findViewById(R.id.frames_sheet_rv), sheet));
    }

    /** Asset folder of an asset sheet: 8 slogans, 6 ribbons, 4 typography, 2 stickers. */
    public String assetFolder(int kind, String group) {
        String folder = kind == 8 ? "slogans" : kind == 6 ? "ribbons" : kind == 4 ? "typography" : "stickers";
        return group == null || group.isEmpty() ? folder : folder + "/" + group;
    }

    /** An asset sheet (stickers, slogans, ribbons, typography): a tap adds the asset as a sticker layer. */
    public void showAssetOptions(Activity activity, int kind, String group, FilterState filterState, EditorState editorState, OptionsAdapter optionsAdapter) {
        List<String> urls = assetUrls(activity, assetFolder(kind, group));
        BottomSheetDialog sheet = createPanel(activity, R.layout.frames_sheet_grid);
        ((RecyclerView) sheet.findViewById(R.id.frames_sheet_rv)).setAdapter(new StickerAdapter(activity, urls, filterState,
                new StickerLoadListener(this, urls, activity, editorState, filterState, sheet, optionsAdapter)));
        sheet.show();
    }

    /** Asset URLs of the files in an assets folder. */
    public List<String> assetUrls(Activity activity, String folder) {
        List<String> urls = new ArrayList<>();
        try {
            for (String name : activity.getAssets().list(folder)) {
                urls.add("file:///android_asset/" + folder + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return urls;
    }

    /** A mirrored copy of the bitmap. */
    public Bitmap flipBitmap(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1f : 1f, vertical ? -1f : 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Leaves an editor screen. */
    public void handleBackPress(Activity activity) {
        activity.finish();
    }

    /** A mutable copy of the bitmap. */
    public Bitmap copyBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** A blurred copy of the bitmap; radius 0 keeps it sharp. */
    public Bitmap adjustBitmap(Activity activity, Bitmap bitmap, int radius) {
        if (radius <= 0) {
            return copyBitmap(bitmap);
        }
        int width = Math.max(1, bitmap.getWidth() / (radius + 1));
        int height = Math.max(1, bitmap.getHeight() / (radius + 1));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /**
     * The bitmap with one region blurred: 1 all, 2 top, 4 left, 6 right, 8 bottom, 9 centre.
     */
    public Bitmap applyFilter(Activity activity, Bitmap bitmap, int region) {
        Bitmap result = copyBitmap(bitmap);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Rect area = region == 2 ? new Rect(0, 0, w, h / 2) : region == 4 ? new Rect(0, 0, w / 2, h)
                : region == 6 ? new Rect(w / 2, 0, w, h) : region == 8 ? new Rect(0, h / 2, w, h)
                : region == 9 ? new Rect(w / 4, h / 4, w * 3 / 4, h * 3 / 4) : new Rect(0, 0, w, h);
        new Canvas(result).drawBitmap(adjustBitmap(activity, bitmap, 12), area, area, null);
        return result;
    }

    /** The bitmap faded out towards one side: 1 none, 2 left, 4 top, 6 right, 8 bottom, 10 all sides. */
    public Bitmap applyFrame(Bitmap bitmap, int side) {
        Bitmap result = copyBitmap(bitmap);
        int w = result.getWidth();
        int h = result.getHeight();
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        Canvas canvas = new Canvas(result);
        if (side == 2 || side == 10) {
            paint.setShader(new LinearGradient(0, 0, w / 2f, 0, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
        }
        if (side == 6 || side == 10) {
            paint.setShader(new LinearGradient(w, 0, w / 2f, 0, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
        }
        if (side == 4 || side == 10) {
            paint.setShader(new LinearGradient(0, 0, 0, h / 2f, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
        }
        if (side == 8 || side == 10) {
            paint.setShader(new LinearGradient(0, h, 0, h / 2f, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
        }
        return result;
    }

    /** Marks the chosen one (1-6) of six option icons. */
    public void selectFrame(int selected, ImageView first, ImageView second, ImageView third, ImageView fourth, ImageView fifth, ImageView sixth) {
        ImageView[] icons = {first, second, third, fourth, fifth, sixth};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setBackgroundColor(i + 1 == selected ? getResources().getColor(R.color.primaryColor) : Color.TRANSPARENT);
        }
    }

    /** Brightness filter: -100..100. */
    public ColorMatrixColorFilter createInvertFilter(int brightness) {
        return ColorFilterUtils.adjustColor(brightness, 0, 0, 0);
    }

    /** Contrast filter: scales the channels by scale and shifts them by translate. */
    public ColorMatrixColorFilter createContrastFilter(float scale, float translate) {
        return new ColorMatrixColorFilter(new float[]{
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0});
    }

    /** Hue filter: rotates the hue by the given degrees. */
    public ColorMatrixColorFilter createIntensityFilter(int degrees) {
        return ColorFilterUtils.adjustColor(0, 0, 0, degrees);
    }

    public final java.util.concurrent.ExecutorService panelExecutor = java.util.concurrent.Executors.newSingleThreadExecutor();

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

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message, Activity activity) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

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

    /** Opens the image picker from the given screen, which gets the picked image under "path". */
    public void openImagePicker(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }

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
