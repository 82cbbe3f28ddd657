/*
 * Runs the free-style editing screen. onCreate reads the launch intent to find the background
 * source, sets up banner and interstitial ads unless the app is ad-free, and builds an
 * EditableLayer on photoEditorView with this activity registered as every callback. The background
 * bitmap is decoded by Glide into cardImage, and the editor container is sized to it after layout.
 * Image-picker and text-entry screens report back through onActivityResult, which edits whichever
 * layer is selected when the result arrives. Saving goes through a dialog that sets saveQuality
 * and compressFormat, and saveImage then hands a timestamped file name to FileSaveHelper.
 */
package com.bratero.politicalframes.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bratero.politicalframes.Ads.AppControllerZ;
import com.bratero.politicalframes.Editor.FileSaveHelper;
import com.bratero.politicalframes.Editor.PhotoEditorView;
import com.bratero.politicalframes.Editor.ImageSaveTask;
import com.bratero.politicalframes.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.za.bannermaker.flexmaker.postermaker.R;

import app.ui.OptionsAdapter;

import listeners.AutoResolutionListener;
import app.ui.listeners.ClickActionDispatcher;
import listeners.DialogCloseListener;
import app.ui.listeners.FreeStyleFormatListener;
import app.ui.listeners.FreeStyleSaveCallback;
import app.ui.listeners.FreeStyleTouchListener;
import listeners.FullHdResolutionListener;
import listeners.HdResolutionListener;
import listeners.HqResolutionListener;
import app.ui.listeners.MenuActionHandler;
import app.ui.listeners.SaveImageClickListener;

import models.FontItem;
import models.OptionItem;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import layers.EditableLayer;
import editor.EditorListener;
import editor.LayerSelectionListener;
import layers.FilterState;
import editor.ViewType;

import permissions.PermissionHelper;

/**
 * Editor screen for free-style designs: it loads a frame or gallery image as the background,
 * routes results from the picker and text screens to the selected layer, and drives undo, redo and
 * saving. It receives editor events as its own LayerSelectionListener and EditorListener.
 */
public class FreeStyleActivity extends MainActivity
        implements LayerSelectionListener, EditorListener, View.OnClickListener {

    /**
     * Passed as the int argument to both DialogCloseListener and ClickActionDispatcher; what the
     * value selects is decided inside those classes.
     */
    public static final int defaultIndex = 0;

    /**
     * Both activity and activityContext are this instance, kept in two fields so callers can pass
     * whichever of Activity or Context a method expects.
     */
    public Activity activity = this;

    public Context activityContext = this;

    public String defaultText = "Your Text color will look like this";

    public RecyclerView optionsRecyclerView;
    public RelativeLayout watermarkLayout;
    public RelativeLayout parentLayout;




    /**
     * These views are looked up in onCreate, so they are null until onCreate has run.
     */
    public ImageView saveButton, cardImage, redoButton, undoButton;
    public PhotoEditorView photoEditorView;


    /**
     * Declared as FilterState, but onCreate assigns an EditableLayer, and every cast to
     * EditableLayer in this class depends on that. The null checks cover calls that arrive before
     * onCreate sets it.
     */
    public FilterState photoEditor1;
    public LayerSelectionListener editorListener = this;
    /**
     * Created in onCreate. saveImage replaces its listener before each submit, so the latest
     * save's format and quality reach the callback.
     */
    public FileSaveHelper fileSaveHelper;

    public List<FontItem> fontList;

    public OptionsAdapter optionsAdapter;


    /**
     * Holds either the path part of the intent's data URI or the "framePath" extra. When it is
     * null or empty, no background is loaded.
     */
    public String framePath;
    public String categoryName;

    /**
     * Read from the "isGalleryBg" extra, defaulting to false. It decides where framePath is read
     * from.
     */
    public boolean isGalleryBackground;
    /**
     * primaryColor, whiteColor and transparentColor are resolved in onCreate. updateOptionStyles
     * uses them to mark the chosen size button.
     */
    public int primaryColor;
    public int whiteColor;
    /**
     * Starts at 100 and is lowered to 70 or 60 by updateOptionStyles. Bitmap.compress ignores
     * quality for PNG, so the value only matters once JPEG is chosen.
     */
    public int saveQuality = 100;
    public int transparentColor;
    /**
     * The save dialog reads this to pre-check its radio group: JPEG checks radio_btn2, and
     * anything else checks radio_btn1. saveImage recomputes fileExtension from the format it is
     * given.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    public String fileExtension = ".png";


    /**
     * Glide decodes imagePath off the calling thread and delivers the bitmap later. Nothing about
     * the view size changes until onResourceReady runs.
     */
    public void loadBackgroundImage(Activity context, ViewGroup parentView, final ImageView imageView, String imagePath) {
        RequestBuilder<Bitmap> request = Glide.with(context)
                .asBitmap()
                .load(imagePath);

        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = resource;
                imageView.setImageBitmap(bitmap);

                // The cast requires imageView to sit in a RelativeLayout; any other parent makes
                // this line throw a ClassCastException. Only the width is forced, so the height
                // keeps whatever the layout gives it.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                imageView.setLayoutParams(params);

                imageView.requestLayout();

                // The listener is registered after requestLayout so it fires once the new bitmap
                // and width are measured. It receives imageView as the container and parentView as
                // the overlay.
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new FreeStyleLayoutListener(new LayoutCallback(imageView, parentView))
                );
            }

            // No action is taken when Glide clears this target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }




    /**
     * Writes the editor content to a new file. The watermark is raised above the other views and
     * shown first unless the app is ad-free, and the layer selection is cleared so selection
     * decorations are not part of the saved image.
     */
    public void saveImage(Bitmap.CompressFormat format, int quality) {

        if (!AppControllerZ.adFree) {
            watermarkLayout.bringToFront();
            watermarkLayout.setVisibility(View.VISIBLE);
        }

        ((EditableLayer) photoEditor1).selectionHelper.clearSelection();

        String timestamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        // Only JPEG maps to ".jpg". PNG, and any other format passed in, gets ".png".
        fileExtension = format.equals(Bitmap.CompressFormat.JPEG) ? ".jpg" : ".png";

        // For example, a JPEG save at 14:15:02 on a given day produces
        // "top_<ddMMyyyy>_141502.jpg", where the date part comes from the pattern above.
        String fileName = "top_" + timestamp + fileExtension;

        PermissionHelper.requestPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The callback is set before the task is submitted, so the task reports to a callback that
        // carries this call's format and quality.
        fileSaveHelper.listener = new FreeStyleSaveCallback(this, format, quality);
        fileSaveHelper.executor.submit(new ImageSaveTask(fileSaveHelper, fileName));
    }

    /**
     * Request codes: 100 adds a picked image as a new layer, 999 and 998 replace the bitmap of the
     * selected image layer, and 54 is the text result from onTextInputRequested.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The super call comes first so MainActivity also sees every result before the codes are
        // handled here.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // Code 100 reads the picked image's Uri from the "path" extra. getBitmap
                    // decodes it synchronously on the main thread.
                    Uri pick = data.getParcelableExtra("path");
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), pick);
                        // If photoEditor1 is null, the decoded bitmap is dropped, but the panel
                        // below still switches to the image options.
                        if (photoEditor1 != null)
                            ((EditableLayer) photoEditor1).addImage(bitmap, null, this);

                        showOptionsPanel(activity, optionsAdapter, "ShaImage");

                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                }
                break;

            case 999:
                if (resultCode == RESULT_OK) {
                    Uri pick = data.getParcelableExtra("path");
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), pick);

                        // Code 999 replaces a bitmap only when a layer is selected and
                        // findImageView finds an ImageView for it. Otherwise the decoded bitmap is
                        // discarded without any message.
                        if (photoEditor1 != null && ((EditableLayer) photoEditor1).getSelectedView() != null) {
                            if (((EditableLayer) photoEditor1).findImageView(((EditableLayer) photoEditor1).getSelectedView()) != null) {
                                ((EditableLayer) photoEditor1)
                                        .findImageView(((EditableLayer) photoEditor1).getSelectedView())
                                        .setImageBitmap(bitmap);
                            }
                        }

                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                }
                break;

            case 998:

                if (resultCode == Activity.RESULT_OK) {
                    // Unlike codes 100 and 999, code 998 takes the Uri from getData() and not from
                    // the "path" extra. A null Uri skips the update.
                    Uri selectedImage = data.getData();
                    System.out.println("vvvvvvvvvvvvv009-=" + selectedImage);
                    if (null != selectedImage) {
                        RequestBuilder<Bitmap> requestBuilder = Glide.with(activityContext).asBitmap();
                        requestBuilder = requestBuilder.load(selectedImage);

                        // The selection is checked when Glide delivers the bitmap, not when the
                        // result arrives. If the user selects another layer in between, that layer
                        // receives the image.
                        requestBuilder.into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap bitmap = resource;

                                if (photoEditor1 != null && ((EditableLayer) photoEditor1).getSelectedView() != null) {
                                    if (((EditableLayer) photoEditor1).findImageView(((EditableLayer) photoEditor1).getSelectedView()) != null) {
                                        ((EditableLayer) photoEditor1)
                                                .findImageView(((EditableLayer) photoEditor1).getSelectedView())
                                                .setImageBitmap(bitmap);
                                    }
                                }

                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

                    }
                }
                break;

            case 54:

                if (resultCode == RESULT_OK) {

                    // Applied only when the selected layer holds a TextView. The text comes back
                    // under the same "text" key that onTextInputRequested sends.
                    String value = data.getStringExtra("text");
                    if (photoEditor1 != null && ((EditableLayer) photoEditor1).getSelectedView() != null) {
                        if (((EditableLayer) photoEditor1).getTextView(((EditableLayer) photoEditor1).getSelectedView()) != null) {
                            ((EditableLayer) photoEditor1).getTextView(((EditableLayer) photoEditor1).getSelectedView()).setText(value);
                        }
                    }

                }
                break;
        }
    }


    /**
     * Only the save, undo and redo buttons register this listener in onCreate, so other ids fall
     * through with no effect.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.redoBtn:
                // Undo and redo are silently ignored while photoEditor1 is null.
                if (photoEditor1 != null) {
                    ((EditableLayer) photoEditor1).redo();
                }
                break;

            case R.id.saveBtn:

                // A new dialog is built on every click, so its buttons and radio group are wired
                // again each time.
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_layout_save);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);

                // The window size and background are set after setContentView, because getWindow()
                // belongs to the dialog already created above.
                dialog.getWindow().setLayout(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                @SuppressLint({"MissingInflatedId", "LocalSuppress"}) TextView btn1 = (TextView) dialog.findViewById(R.id.btn1_auto);
                @SuppressLint({"MissingInflatedId", "LocalSuppress"}) TextView btn2 = (TextView) dialog.findViewById(R.id.btn2_full_hd);
                @SuppressLint({"MissingInflatedId", "LocalSuppress"}) TextView btn3 = (TextView) dialog.findViewById(R.id.btn3_hd);
                @SuppressLint({"MissingInflatedId", "LocalSuppress"}) TextView btn4 = (TextView) dialog.findViewById(R.id.btn4_hq);
                @SuppressLint({"MissingInflatedId", "LocalSuppress"}) TextView btn6 = (TextView) dialog.findViewById(R.id.tv_custom);
                @SuppressLint({"MissingInflatedId", "LocalSuppress"}) LinearLayout customLayout = (LinearLayout) dialog.findViewById(R.id.btn6_custom);

                @SuppressLint({"MissingInflatedId", "LocalSuppress"}) RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radio_group);
                @SuppressLint({"MissingInflatedId", "LocalSuppress"}) Button cancel_btn = (Button) dialog.findViewById(R.id.cancel_btn);
                @SuppressLint({"MissingInflatedId", "LocalSuppress"}) Button save_btn = (Button) dialog.findViewById(R.id.save_btn);


                // Each size listener gets all five TextViews and customLayout, in the same order
                // as the parameters of updateOptionStyles. That lets it restyle every button, not
                // just the one tapped.
                btn1.setOnClickListener(new AutoResolutionListener(this, btn1, btn2, btn3, btn4, btn6, customLayout));
                btn2.setOnClickListener(new FullHdResolutionListener(this, btn1, btn2, btn3, btn4, btn6, customLayout));
                btn3.setOnClickListener(new HdResolutionListener(this, btn1, btn2, btn3, btn4, btn6, customLayout));
                btn4.setOnClickListener(new HqResolutionListener(this, btn1, btn2, btn3, btn4, btn6, customLayout));

                cancel_btn.setOnClickListener(new DialogCloseListener(dialog, defaultIndex));
                // The radio button is checked before the change listener is attached, so
                // reflecting the current compressFormat does not itself trigger
                // FreeStyleFormatListener.
                radioGroup.check(compressFormat == Bitmap.CompressFormat.JPEG ? R.id.radio_btn2 : R.id.radio_btn1);
                radioGroup.setOnCheckedChangeListener(new FreeStyleFormatListener(this));
                save_btn.setOnClickListener(new SaveImageClickListener(this, dialog));

                if (!dialog.isShowing()) {
                    dialog.show();
                }

                break;

            case R.id.undoBtn:
                if (photoEditor1 != null) {
                    ((EditableLayer) photoEditor1).undo();
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The banner is created before setContentView. Its container is looked up later and it is
        // attached only when an ad loads.
        final AdView adView = AppControllerZ.createBannerAd(activity);

        setContentView(R.layout.activity_free_style);


        isGalleryBackground = getIntent().getBooleanExtra("isGalleryBg", false);
        categoryName = getIntent().getStringExtra("catName");

        // When isGalleryBg is true, the intent must carry a data URI. Only its path part is kept,
        // so framePath is a file path in both branches.
        framePath = isGalleryBackground ? getIntent().getData().getPath() : getIntent().getStringExtra("framePath");


        final FrameLayout adContainer = findViewById(R.id.ad_view_container);

        if (!AppControllerZ.adFree) {

            // The banner's AdListener is set only in this branch. When shouldShowInterstitial
            // returns false, the banner is never added to adContainer.
            if (shouldShowInterstitial(activity)) {

                AppControllerZ.showInterstitialAd(activity);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {

                    }

                    @Override
                    public void onAdLoaded() {
                        adContainer.addView(adView);
                        Log.d("AdsManagerClass", "ads is loaded");
                    }
                });
            }

        } else {
            // In the ad-free branch, removeView does nothing if the banner was never added.
            adContainer.removeView(adView);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        toolbar.setNavigationOnClickListener(new ClickActionDispatcher(this, defaultIndex));


        saveButton = findViewById(R.id.saveBtn);
        cardImage = findViewById(R.id.iv_card);
        photoEditorView = findViewById(R.id.rootView);
        parentLayout = findViewById(R.id.rl_parent);
        watermarkLayout = findViewById(R.id.rel_water_mark);
        optionsRecyclerView = findViewById(R.id.rv_edit_options);
        redoButton = findViewById(R.id.redoBtn);

        undoButton = findViewById(R.id.undoBtn);


        transparentColor = getResources().getColor(android.R.color.transparent);
        primaryColor = getResources().getColor(R.color.primaryColor);
        whiteColor = getResources().getColor(R.color.white);

        FilterState.Builder builder = new FilterState.Builder(activityContext, photoEditorView);

        // This activity is registered on the layer, its view manager and its drawing view, so
        // selection, layer and text-input events from any of them reach the overrides below.
        photoEditor1 = new EditableLayer(builder);
        ((EditableLayer) photoEditor1).listener = this;
        ((EditableLayer) photoEditor1).viewManager.callback = this;
        ((EditableLayer) photoEditor1).drawingView.callback = this;


        fontList = loadFontList(activity);

        fileSaveHelper = new FileSaveHelper(this);

        saveButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        // The background is loaded only after every view and the editor exist, because
        // onResourceReady uses cardImage and photoEditorView.
        if (framePath != null && !framePath.isEmpty()) {
            loadBackgroundImage(activity, photoEditorView, cardImage, framePath);
        }

        // Touches on the background image go to FreeStyleTouchListener, which receives the whole
        // activity.
        cardImage.setOnTouchListener(new FreeStyleTouchListener(this));

        // Option list shown below the editor
        primaryColor = activity.getResources().getColor(R.color.primaryColor);
        whiteColor = activity.getResources().getColor(R.color.white);
        blackColor = activity.getResources().getColor(R.color.black_pr);
        // fontList was already loaded above, so this reload runs only if loadFontList returned
        // null.
        if (fontList == null) {
            fontList = loadFontList(activity);
        }
        // If the layout has no rv_edit_options, the R.id.recyclerView view is used instead. If
        // neither exists, the adapter is built but never attached.
        if (optionsRecyclerView == null) {
            optionsRecyclerView = activity.findViewById(R.id.recyclerView);
        }
        // "freeStyle" is the default option set; onEditorItemSelected returns to it whenever a
        // layer is deselected.
        ArrayList<OptionItem> options = getOptionList(activity, "freeStyle");
        // MenuActionHandler is built after photoEditor1 is assigned, so it never receives null.
        optionsAdapter = new OptionsAdapter(activity, options, new MenuActionHandler(this, photoEditor1, activity, "pti", 0));
        if (optionsRecyclerView != null) {
            optionsRecyclerView.setAdapter(optionsAdapter);
        }

    }


    /**
     * Maps the selected layer type to a panel key: TEXT to "Text", USER_IMAGE to "ShaImage" and
     * STICKER to "stickerOpt". Deselecting any of these restores "freeStyle", and other ViewType
     * values leave the panel unchanged.
     */
    @Override
    public void onEditorItemSelected(boolean selected, @NonNull ViewType source, @Nullable View view) {

        System.out.println("VVVVVVVVVVVVVVVVVVCCC01-=" + selected + ":" + source);

        // Switches on the item type
        switch (source) {
            case TEXT:
                if (selected) {
                    showOptionsPanel(activity, optionsAdapter, "Text");
                } else {
                    showOptionsPanel(activity, optionsAdapter, "freeStyle");

                }
                break;
            case USER_IMAGE:
                if (selected) {
                    showOptionsPanel(activity, optionsAdapter, "ShaImage");
                } else {
                    showOptionsPanel(activity, optionsAdapter, "freeStyle");

                }
                break;
            case STICKER:
                if (selected) {
                    showOptionsPanel(activity, optionsAdapter, "stickerOpt");
                } else {
                    showOptionsPanel(activity, optionsAdapter, "freeStyle");
                }
                break;
        }

    }

    /**
     * Layer add, remove and touch events need no response here; only selection changes and text
     * requests alter this screen.
     */
    @Override
    public void onLayerAdded(@NonNull ViewType type, int count) {


    }

    @Override
    public void onLayerTouchStarted(@NonNull ViewType type) {

    }

    /**
     * Highlights the chosen size button and sets saveQuality: options 1 and 2 give 100, 3 gives 70,
     * and 4 gives 60.
     */
    public final void updateOptionStyles(int option, TextView btn1, TextView btn2, TextView btn3, TextView btn4, TextView btn5, LinearLayout linearLayout) {
        // The chosen button gets a primary background with white text, while the other three get a
        // transparent background with primary text, and the custom layout's background is cleared.
        // For example, option 3 highlights btn3 and sets saveQuality to 70.
        switch (option) {
            case 1:
                saveQuality = 100;
                btn1.setBackgroundColor(primaryColor);
                btn2.setBackgroundColor(transparentColor);
                btn3.setBackgroundColor(transparentColor);
                btn4.setBackgroundColor(transparentColor);
                linearLayout.setBackgroundColor(transparentColor);
                btn1.setTextColor(whiteColor);
                btn2.setTextColor(primaryColor);
                btn3.setTextColor(primaryColor);
                btn4.setTextColor(primaryColor);
                break;
            case 2:
                saveQuality = 100;
                btn1.setBackgroundColor(transparentColor);
                btn2.setBackgroundColor(primaryColor);
                btn3.setBackgroundColor(transparentColor);
                btn4.setBackgroundColor(transparentColor);
                linearLayout.setBackgroundColor(transparentColor);
                btn1.setTextColor(primaryColor);
                btn2.setTextColor(whiteColor);
                btn3.setTextColor(primaryColor);
                btn4.setTextColor(primaryColor);
                break;
            case 3:
                saveQuality = 70;
                btn1.setBackgroundColor(transparentColor);
                btn2.setBackgroundColor(transparentColor);
                btn3.setBackgroundColor(primaryColor);
                btn4.setBackgroundColor(transparentColor);
                linearLayout.setBackgroundColor(transparentColor);
                btn1.setTextColor(primaryColor);
                btn2.setTextColor(primaryColor);
                btn3.setTextColor(whiteColor);
                btn4.setTextColor(primaryColor);
                break;
            case 4:
                saveQuality = 60;
                btn1.setBackgroundColor(transparentColor);
                btn2.setBackgroundColor(transparentColor);
                btn3.setBackgroundColor(transparentColor);
                btn4.setBackgroundColor(primaryColor);
                linearLayout.setBackgroundColor(transparentColor);
                btn1.setTextColor(primaryColor);
                btn2.setTextColor(primaryColor);
                btn3.setTextColor(primaryColor);
                btn4.setTextColor(whiteColor);
                break;
            default:
                // An option outside 1 to 4 returns early, so saveQuality, all button styles and
                // btn5's color stay as they were.
                return;
        }

        // Resetting btn5 to primary text makes the custom option look unselected after any fixed
        // size is picked.
        btn5.setTextColor(primaryColor);
    }

    /**
     * The views FreeStyleLayoutListener sizes once the background is laid out: the overlay gets
     * the container's height.
     */
    public static class LayoutCallback {
        /**
         * In loadBackgroundImage, container is cardImage and overlay is the editor view passed in
         * as parentView.
         */
        public final View container;
        public final View overlay;

        public LayoutCallback(View container, View overlay) {
            this.container = container;
            this.overlay = overlay;
        }
    }

    @Override
    public void onBackPressed() {

        // Back handling is done by handleBackPress from MainActivity; super.onBackPressed is not
        // called here.
        handleBackPress(activity);
    }

    @Override
    public void onTextInputRequested(@NonNull View view, @NonNull String text, int colorCode) {
        // The current text and color are sent as "text" and "textColor". The edited text comes
        // back under request code 54, and onActivityResult applies it to the selected layer.
        Intent intent = new Intent(activity, TextInputActivity.class).putExtra("text", text).putExtra("textColor", colorCode);
        activity.startActivityForResult(intent, 54);
    }

    @Override
    public void onEditorTouch(@NonNull MotionEvent motionEvent) {

    }

    @Override
    public void onLayerTouchEnded(@NonNull ViewType type) {

    }

    @Override
    public void onLayerRemoved(@NonNull ViewType type, int count) {

    }
}
