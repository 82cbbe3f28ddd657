package com.bratero.politicalframes;

import app.listeners.AssetPickListener;
import app.ui.FontListAdapter;
import com.bratero.politicalframes.Editor.PhotoEditorView;
import android.preference.PreferenceManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bratero.politicalframes.Ads.AppControllerZ;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.nativead.NativeAd;
import java.util.Collections;
import ads.display.AdHelper;
import ads.display.NativeAdLoadCallback;
import app.listeners.PurchasesRestorer;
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
import java.io.File;
import java.io.FileOutputStream;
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
import android.net.Uri;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.graphics.drawable.BitmapDrawable;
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
import app.listeners.CenterAlignClickListener;
import app.listeners.LeftAlignClickListener;
import app.listeners.ModeClickListener1;
import app.listeners.ModeClickListener2;
import app.listeners.ResetTextClickListener;
import app.listeners.RightAlignClickListener;
import app.listeners.StrikeClickListener;
import app.listeners.StyleSelect3Listener;
import app.listeners.StyleSelect4Listener;
import app.listeners.StyleSelect5Listener;
import app.listeners.StyleSelect6Listener;
import app.listeners.StyleSelect7Listener;
import app.listeners.StyleSelect8Listener;
import app.listeners.StyleSelect9Listener;
import app.listeners.TextColorToggleListener;
import app.listeners.UnderlineClickListener;
import app.listeners.PreviewLoader;
import app.listeners.ResetFontClickListener;
import app.listeners.ResetTextColorClickListener;
import app.listeners.StickerLoadListener;
import app.listeners.TextGlowResetListener;
import app.ui.StickerAdapter;
import editor.LayerSelectionListener;
import layers.EditableLayer;
import layers.FilterState;
import app.filters.ColorFilterUtils;
import com.bratero.politicalframes.CropPlugin.CropImageActivity;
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
    /** Screens that hand themselves to a holder (app.listeners.ActivityHolder). */
    public interface ActivityCallbacks {
    }

    /** Fills the small native ad template, or hides it when ad-free or when no ad loads. */
    public void loadNativeTemplateSmall(AdHelper adHelper, final TemplateView templateView) {
        // Ad-free users never request an ad; the template is hidden instead.
        if (AppControllerZ.adFree) {
            templateView.setVisibility(View.GONE);
            return;
        }
        adHelper.loadNativeAd(1, R.string.ads_native_uid, new NativeAdLoadCallback() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                templateView.setStyles(new NativeTemplateStyle());
                templateView.setNativeAd(nativeAd);
            }

            @Override
            public void onNativeAdFailed(AdError error) {
                // A failed load hides the template so no empty ad frame stays on screen.
                templateView.setVisibility(View.GONE);
            }
        });
    }

    /** A billing client whose finished purchase flows go through PurchasesRestorer. */
    public BillingClient newBillingClient(Context context) {
        // Every purchase result, success or failure, goes to PurchasesRestorer with its
        // BillingResult. The Billing Library requires enablePendingPurchases before build.
        return BillingClient.newBuilder(context).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                new PurchasesRestorer(MainActivity.this).restorePurchases(billingResult, purchases);
            }
        }).enablePendingPurchases().build();
    }

    /** Starts the store's purchase flow for AppControllerZ.productId (the ad-free product). */
    public void navigate(final Activity activity) {
        // Each call opens its own client connection.
        final BillingClient billingClient = newBillingClient(activity);
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A setup failure or a disconnect ends the flow without any message to the user.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(AppControllerZ.productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(product))
                        .build();
                billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList) {
                        // An unknown product id gives an empty list, and then no flow starts.
                        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
                            return;
                        }
                        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetailsList.get(0))
                                .build();
                        // Only the first details entry is used, since exactly one product was
                        // asked for.
                        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(Collections.singletonList(productParams))
                                .build());
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** Asks the store for the products already bought; PurchasesRestorer hands them on. */
    public void restorePurchases() {
        final BillingClient billingClient = newBillingClient(this);
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();
                // Only one-time (INAPP) products are queried. Each result goes to
                // PurchasesRestorer just like a live purchase.
                billingClient.queryPurchasesAsync(params, new PurchasesRestorer(MainActivity.this)::restorePurchases);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** A locked item opens the purchase flow of the ad-free product that unlocks it. */
    public void handleLockedItem(Activity activity) {
        navigate(activity);
    }

    /** A bought ad-free product: ads stop, and AppControllerZ reads the flag at the next start. */
    public void handlePurchase(Purchase purchase) {
        // Pending or unspecified purchases grant nothing; only PURCHASED sets the flag.
        if (purchase.getPurchaseState() != Purchase.PURCHASED) {
            return;
        }
        AppControllerZ.adFree = true;
        // commit writes synchronously, so the flag is stored before the method returns.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("is_in_app_purchased", true).commit();
    }


    /** True when the device has a connected network (the ads need one). */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no network, and a null manager is treated the
        // same way.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** Shows the exit dialog that the dashboard built in ExitDialogHolder. */
    public void showExitDialog(Activity activity) {
        // ExitDialogHolder.dialog must already be built, or this throws.
        ExitDialogHolder.dialog.show();
    }

    // Party frames, text and sticker panels
    /** The fonts of assets/fonts for the selected text; reset goes back to the default font. */
    public void showFontOptions(Activity activity, String sampleText, FilterState filterState, List<FontItem> fonts) {
        // Casting null passes, so a null filterState reaches the check below and returns.
        EditableLayer layer = (EditableLayer) filterState;
        // Without a selected text view there is nothing to style, so no sheet opens.
        if (layer == null || layer.getTextView(layer.getSelectedView()) == null) {
            return;
        }
        // A null fonts list is read again from assets/fonts each time the sheet opens.
        BottomSheetDialog sheet = createPanel(activity, R.layout.frames_sheet_list);
        sheet.findViewById(R.id.frames_resetBtn).setOnClickListener(new ResetFontClickListener(filterState, sheet));
        ((RecyclerView) sheet.findViewById(R.id.frames_sheet_rv)).setAdapter(new FontListAdapter(activity,
                fonts != null ? fonts : loadFontList(activity), sampleText, layer.getTextView(layer.getSelectedView())));
        sheet.show();
    }

    /** The frames of the party (catName) in a sheet; a tap puts the frame on the card, a locked one goes to the purchase offer. */
    public void showFrameOptions(Activity activity, String catName, int frameType, ImageView cardImageView, PhotoEditorView container) {
        // The cards are parsed again from the raw JSON on every open.
        List<AssetItem> frames = loadPartyCards(activity, catName, 0);
        List<String> urls = new ArrayList<>();
        for (AssetItem frame : frames) {
            urls.add("file:///android_asset/" + frame.iconPath);
        }
        BottomSheetDialog sheet = createPanel(activity, R.layout.frames_sheet_grid);
        ((RecyclerView) sheet.findViewById(R.id.frames_sheet_rv)).setAdapter(new StickerAdapter(activity, urls, null,
                new AssetPickListener(this, frames, activity, cardImageView, container)));
        sheet.show();
    }


    /** The prefs file named "is_in_app_purchased" that ViewPartyActivity opens. */
    public PreferenceStore purchasePreferences;
    /** Default text of the text panels (FreeStyle passes its default text here). */
    public String placeholderText = "click & hold to edit text";
    /** Selected entry of the format sheet's style row. */
    public int styleIndex;
    public int checkedColor = Color.BLACK;
    public int uncheckedColor = Color.WHITE;
    public Bitmap sourceImage;

    /** A bottom sheet of layout res whose close button dismisses it. */
    public BottomSheetDialog createPanel(Activity activity, int layoutRes) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(layoutRes);
        // Layouts without a close button still work; the listener is set only when the view
        // exists.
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
        // The sheet is not shown here. It goes, with a main-looper Handler, to the task run on
        // panelExecutor.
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
        // The shadow and stroke sheets differ only in these two flags, which are swapped between
        // them.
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
        // This sheet has no reset.
        sheet.findViewById(R.id.frames_resetBtn).setVisibility(View.GONE);
        panelExecutor.execute(new ListLoader(this, activity, new Handler(Looper.getMainLooper()), filterState,
                (RecyclerView) sheet.findViewById(R.id.frames_sheet_rv), sheet));
    }

    /** A sheet with one seek bar (0..max, starting at progress) and no list. */
    public BottomSheetDialog createSeekPanel(Activity activity, int max, int progress, SeekBar.OnSeekBarChangeListener listener) {
        // Reuses the list layout with reset and list hidden and the seek bar shown.
        BottomSheetDialog sheet = createPanel(activity, R.layout.frames_sheet_list);
        sheet.findViewById(R.id.frames_resetBtn).setVisibility(View.GONE);
        sheet.findViewById(R.id.frames_sheet_rv).setVisibility(View.GONE);
        SeekBar seekBar = sheet.findViewById(R.id.frames_seekbar);
        seekBar.setVisibility(View.VISIBLE);
        // Max is set before progress so a start value above the default max of 100 is not clamped,
        // as with size 150.
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(listener);
        sheet.show();
        return sheet;
    }

    /** Size of a sticker or image layer: 10..200 %. */
    public void showSizeOptions(Activity activity, final ImageView imageView) {
        // Progress is scale × 100, so scaleX 1.5 starts at 150. A scale above 2 starts at the
        // bar's end.
        createSeekPanel(activity, 200, Math.round(imageView.getScaleX() * 100), new SeekChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values under 10 are raised to 10 % so the layer cannot shrink to nothing.
                imageView.setScaleX(Math.max(10, progress) / 100f);
                imageView.setScaleY(Math.max(10, progress) / 100f);
            }
        });
    }

    /** Opacity of a sticker or image layer: 0..100 %. */
    public void showBlendOptions(Activity activity, final ImageView imageView) {
        // Alpha 0.8 starts at 80.
        createSeekPanel(activity, 100, Math.round(imageView.getAlpha() * 100), new SeekChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                imageView.setAlpha(progress / 100f);
            }
        });
    }

    /** Brightness of the selected image or sticker layer (-100..100). */
    public void showAdjustOptions(Activity activity, FilterState filterState) {
        // filterState must be a non-null EditableLayer.
        EditableLayer layer = (EditableLayer) filterState;
        final ImageView imageView = layer.findFilterImageView(layer.getSelectedView());
        if (imageView == null) {
            return;
        }
        // The bar runs 0..200 and starts at 100, which is no change. Brightness is progress − 100,
        // so 150 gives +50. Each change replaces the filter, so steps do not add up.
        createSeekPanel(activity, 200, 100, new SeekChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                imageView.setColorFilter(createBrightnessFilter(progress - 100));
            }
        });
    }

    /** Blur 0..25 of the editor's background, iv_card (kind 4), or of the selected image or sticker layer (kind 2). */
    public void showBlurOptions(final Activity activity, FilterState filterState, int kind) {
        EditableLayer layer = (EditableLayer) filterState;
        // Kind 4 reads iv_card from the activity, and the layer is read only for other kinds.
        final ImageView imageView = kind == 4 ? (ImageView) activity.findViewById(R.id.iv_card) : layer.findFilterImageView(layer.getSelectedView());
        // Only bitmap drawables can be blurred; anything else opens no sheet.
        if (imageView == null || !(imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        // Each blur starts from this copy, so moving the bar back lowers the blur instead of
        // blurring an already blurred image.
        final Bitmap original = copyBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap());
        createSeekPanel(activity, 25, 0, new SeekChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The blur is applied only when the finger lifts, not on every step, since each
                // blur allocates two bitmaps.
                imageView.setImageBitmap(blurBitmap(activity, original, seekBar.getProgress()));
            }
        });
    }

    /** Mask shapes (kind 2, assets/shapes) or drip effects (kind 4, assets/drip) for the selected user image. */
    public void showShapeOptions(Activity activity, FilterState filterState, int kind) {
        // Any kind other than 4 uses assets/shapes.
        List<String> urls = assetUrls(activity, kind == 4 ? "drip" : "shapes");
        BottomSheetDialog sheet = createPanel(activity, R.layout.frames_sheet_grid);
        ((RecyclerView) sheet.findViewById(R.id.frames_sheet_rv)).setAdapter(new StickerAdapter(activity, urls, filterState,
                new PreviewLoader(this, activity, urls, filterState)));
        sheet.show();
    }

    /** A seek bar listener that needs only some of the callbacks. */
    public static class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /** Marks the chosen text style (0-10) of the format sheet. */
    public void updateStyleSelection(ImageView s0, ImageView s1, ImageView s2, ImageView s3, ImageView s4, ImageView s5,
            ImageView s6, ImageView s7, ImageView s8, ImageView s9, ImageView s10, int selected) {
        // A selected value outside 0..10 marks none.
        markSelected(new ImageView[]{s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10}, selected);
    }

    /** Marks the chosen text tool (1-8) of the format sheet. */
    public void updateToolSelection(ImageView t1, ImageView t2, ImageView t3, ImageView t4, ImageView t5, ImageView t6,
            ImageView t7, ImageView t8, int selected) {
        // Tools are numbered from 1, so selected 1 marks t1 and 0 marks none.
        markSelected(new ImageView[]{t1, t2, t3, t4, t5, t6, t7, t8}, selected - 1);
    }

    public void markSelected(ImageView[] icons, int selected) {
        for (int i = 0; i < icons.length; i++) {
            icons[i].setBackgroundColor(i == selected ? getResources().getColor(R.color.primaryColor) : Color.TRANSPARENT);
        }
    }

    /**
     * Format sheet of the selected text: style row, tool row (underline 3, strike 4, align left 5,
     * centre 6, right 7, reset 8) and the black/white text switch.
     */
    public void showFormatOptions(Activity activity, String resetText, FilterState filterState) {
        BottomSheetDialog sheet = createPanel(activity, R.layout.frames_sheet_format);
        int[] styleIds = {R.id.frames_style0, R.id.frames_style1, R.id.frames_style2, R.id.frames_style3, R.id.frames_style4,
                R.id.frames_style5, R.id.frames_style6, R.id.frames_style7, R.id.frames_style8, R.id.frames_style9, R.id.frames_style10};
        int[] toolIds = {R.id.frames_tool1, R.id.frames_tool2, R.id.frames_tool3, R.id.frames_tool4, R.id.frames_tool5,
                R.id.frames_tool6, R.id.frames_tool7, R.id.frames_tool8};
        ImageView[] s = new ImageView[styleIds.length];
        for (int i = 0; i < s.length; i++) {
            s[i] = sheet.findViewById(styleIds[i]);
        }
        ImageView[] t = new ImageView[toolIds.length];
        for (int i = 0; i < t.length; i++) {
            t[i] = sheet.findViewById(toolIds[i]);
        }
        s[1].setOnClickListener(new ModeClickListener1(this, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], filterState));
        s[2].setOnClickListener(new ModeClickListener2(this, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], filterState));
        s[3].setOnClickListener(new StyleSelect3Listener(this, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], filterState));
        s[4].setOnClickListener(new StyleSelect4Listener(this, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], filterState));
        s[5].setOnClickListener(new StyleSelect5Listener(this, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], filterState));
        s[6].setOnClickListener(new StyleSelect6Listener(this, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], filterState));
        s[7].setOnClickListener(new StyleSelect7Listener(this, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], filterState));
        s[8].setOnClickListener(new StyleSelect8Listener(this, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], filterState));
        s[9].setOnClickListener(new StyleSelect9Listener(this, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], filterState));
        // Tool numbers are 1-based here, so tool 3 (underline) is t[2].
        t[2].setOnClickListener(new UnderlineClickListener(this, t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], filterState));
        t[3].setOnClickListener(new StrikeClickListener(this, t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], filterState));
        t[4].setOnClickListener(new LeftAlignClickListener(this, t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], filterState));
        t[5].setOnClickListener(new CenterAlignClickListener(this, t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], filterState));
        t[6].setOnClickListener(new RightAlignClickListener(this, t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], filterState));
        t[7].setOnClickListener(new ResetTextClickListener(this, t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], filterState, resetText));
        ((CompoundButton) sheet.findViewById(R.id.frames_colorToggle)).setOnCheckedChangeListener(new TextColorToggleListener(this, filterState));
        // Marks the style last chosen, which styleIndex keeps across sheets.
        updateStyleSelection(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], styleIndex);
        sheet.show();
    }

    /** Asset folder of an asset sheet: 8 slogans, 6 ribbons, 4 typography, 2 stickers. */
    public String assetFolder(int kind, String group) {
        // Any kind other than 8, 6 or 4 falls back to stickers. A null or empty group means the
        // folder root, so kind 8 with group a gives slogans/a.
        String folder = kind == 8 ? "slogans" : kind == 6 ? "ribbons" : kind == 4 ? "typography" : "stickers";
        return group == null || group.isEmpty() ? folder : folder + "/" + group;
    }

    /** An asset sheet (stickers, slogans, ribbons, typography): a tap adds the asset as a sticker layer. */
    public void showAssetOptions(Activity activity, int kind, String group, FilterState filterState, LayerSelectionListener editorState, OptionsAdapter optionsAdapter) {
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
            // list returns bare file names, so each one is prefixed with its folder. An
            // IOException keeps the URLs added so far.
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
        // −1 on an axis mirrors that axis, and filter true smooths the result. With both flags
        // false the image stays unmirrored.
        matrix.preScale(horizontal ? -1f : 1f, vertical ? -1f : 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Leaves an editor screen. */
    public void handleBackPress(Activity activity) {
        activity.finish();
    }

    /** A mutable copy of the bitmap. */
    public Bitmap copyBitmap(Bitmap bitmap) {
        // ARGB_8888 and mutable, so the copy can be drawn on with a Canvas while the source stays
        // unchanged.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** A blurred copy of the bitmap; radius 0 keeps it sharp. */
    public Bitmap blurBitmap(Activity activity, Bitmap bitmap, int radius) {
        // A radius of 0 or below returns a copy, so callers always get a separate bitmap.
        if (radius <= 0) {
            return copyBitmap(bitmap);
        }
        // Downscaling then upscaling with filtering blurs the image. For example, 1000×800 at
        // radius 12 goes to 76×61 and back, losing detail under about 13 px. Sizes never drop
        // below 1 px.
        int width = Math.max(1, bitmap.getWidth() / (radius + 1));
        int height = Math.max(1, bitmap.getHeight() / (radius + 1));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /**
     * The bitmap with one region blurred: 1 all, 2 left, 4 top, 6 right, 8 bottom, 9 centre.
     */
    public Bitmap applyFilter(Activity activity, Bitmap bitmap, int region) {
        Bitmap result = copyBitmap(bitmap);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Any number not listed blurs the whole image, like 1. For example, region 9 on 400×200 is
        // (100,50)-(300,150).
        Rect area = region == 2 ? new Rect(0, 0, w / 2, h) : region == 4 ? new Rect(0, 0, w, h / 2)
                : region == 6 ? new Rect(w / 2, 0, w, h) : region == 8 ? new Rect(0, h / 2, w, h)
                : region == 9 ? new Rect(w / 4, h / 4, w * 3 / 4, h * 3 / 4) : new Rect(0, 0, w, h);
        // The same rect is both source and destination because the blurred copy has the bitmap's
        // size.
        new Canvas(result).drawBitmap(blurBitmap(activity, bitmap, 12), area, area, null);
        return result;
    }

    /** The bitmap faded out towards one side: 1 none, 2 left, 4 top, 6 right, 8 bottom, 10 all sides. */
    public Bitmap applyFrame(Bitmap bitmap, int side) {
        Bitmap result = copyBitmap(bitmap);
        int w = result.getWidth();
        int h = result.getHeight();
        Paint paint = new Paint();
        // DST_IN keeps the image only as far as the gradient is opaque. Each drawn side multiplies
        // the alpha again, so side 10 fades all four edges.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        Canvas canvas = new Canvas(result);
        if (side == 2 || side == 10) {
            // Alpha rises from 0 at x=0 to full at the middle and stays full beyond it (CLAMP).
            // With w=400 the fade covers the left 200 px.
            paint.setShader(new LinearGradient(0, 0, w / 2f, 0, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
        }
        if (side == 6 || side == 10) {
            // Mirrors the left fade, going from the right edge to the middle.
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
            // selected 1 marks first; 0 or anything above 6 marks none.
            icons[i].setBackgroundColor(i + 1 == selected ? getResources().getColor(R.color.primaryColor) : Color.TRANSPARENT);
        }
    }

    /** Brightness filter: -100..100. */
    public ColorMatrixColorFilter createBrightnessFilter(int brightness) {
        return ColorFilterUtils.adjustColor(brightness, 0, 0, 0);
    }

    /** Contrast filter: scales the channels by scale and shifts them by translate. */
    public ColorMatrixColorFilter createContrastFilter(float scale, float translate) {
        // The alpha row is the identity, so transparency is kept. For example, scale 1.5 with
        // translate −64 stretches the channels about 128, since 128×1.5−64 = 128.
        return new ColorMatrixColorFilter(new float[]{
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0});
    }

    /** Hue filter: rotates the hue by the given degrees. */
    public ColorMatrixColorFilter createHueFilter(int degrees) {
        return ColorFilterUtils.adjustColor(0, 0, 0, degrees);
    }

    /** Writes the bitmap to a cache file and returns its Uri. */
    public Uri getImageUri(Activity activity, Bitmap bitmap) {
        // A millisecond timestamp names the file, so each call makes a new cache file. On
        // IOException the Uri is still returned.
        File file = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

    /** Opens the crop screen on the image; the cropped image comes back in getData() (request 998). */
    public void startCrop(Activity activity, Uri uri) {
        // Request code 998 must match the caller's onActivityResult. The Uri travels as a string
        // under imgPath.
        activity.startActivityForResult(new Intent(activity, CropImageActivity.class).putExtra("imgPath", uri.toString()), 998);
    }

    public void startCrop(Activity activity, Bitmap bitmap) {
        startCrop(activity, getImageUri(activity, bitmap));
    }

    /** The bitmap scaled down to at most 1080 px on its longer side for the crop screen. */
    public Bitmap prepareCropBitmap(Activity activity, Bitmap bitmap) {
        // 4000×3000 gives scale 0.27, so the result is 1080×810. The scale is capped at 1, so
        // smaller images keep their size.
        float scale = Math.min(1f, 1080f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }

    /** The view drawn into a bitmap of its size (the saved image of an editor). */
    public Bitmap renderBitmap(View view) {
        // A view not yet laid out has size 0, and createBitmap throws for that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Loads the colour lists of the panels off the main thread. */
    public static final java.util.concurrent.ExecutorService panelExecutor = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** The party frame cards of one party: the array named after it in raw all_dashboard_data. */
    public ArrayList<AssetItem> loadPartyCards(Context context, String partyName, int listType) {
        ArrayList<AssetItem> cards = new ArrayList<>();
        try {
            // The whole file is read and parsed on every call. A missing party key or field throws
            // JSONException, and the cards read so far are returned.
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
                // A missing unlocked counts as unlocked, but name and file are required.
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
            // parseColor throws IllegalArgumentException on a malformed entry, and it is not
            // caught here.
            item.color = Color.parseColor(value);
            colors.add(item);
        }
        return colors;
    }

    /** Puts the option list named key into the editor's tool bar. */
    public void showOptionsPanel(Activity activity, OptionsAdapter adapter, String key) {
        // The list is cleared in place so the adapter keeps the same list instance.
        adapter.options.clear();
        adapter.options.addAll(getOptionList(activity, key));
        adapter.notifyDataSetChanged();
    }

    public String readRawText(Context context, int rawRes) {
        StringBuilder text = new StringBuilder();
        // UTF-8 is given explicitly so non-ASCII text, such as nameUrdu, decodes the same on every
        // device. An IOException returns what was read so far.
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
        int count = activity.getSharedPreferences("count2", Context.MODE_PRIVATE).getInt("pr2", 0);
        // A count of 0 never shows; 3, 6 and 9 do. This method only reads the count.
        return count > 0 && count % 3 == 0;
    }

    /** The backgrounds of one category of raw backgrounds_data, as SelectBgActivity reads them. */
    public ArrayList<AssetItem> loadCategoryItems(Activity activity, String category) {
        ArrayList<AssetItem> items = new ArrayList<>();
        try {
            // imgPath fills path. A missing category or field throws, and the items read so far
            // are returned.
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
    /** Opens the image picker from the given screen, which gets the picked image under "path". */
    public void openImagePicker(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }

    /** Set by PermissionResultListener once Dexter reports every asked permission granted. */
    public boolean permissionsGranted = false;

    /**
     * After a permanent denial the system no longer asks: a dialog offers the app's settings page.
     */
    public void handlePermanentDenial(Activity activity) {
        // The positive button opens settings through AppSettingsOpener; cancel only closes the
        // dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.quotes_permission_title)
                .setMessage(R.string.quotes_permission_message)
                .setPositiveButton(R.string.quotes_permission_settings, new AppSettingsOpener(this, activity))
                .setNegativeButton(android.R.string.cancel, CancelDialogListener.INSTANCE)
                .show();
    }

    // Saved images and events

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
                // Unlike the card loaders, no field is required here.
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
