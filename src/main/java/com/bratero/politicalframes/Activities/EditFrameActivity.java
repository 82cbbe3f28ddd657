/*
 * Runs the frame editing screen. It reads a category name, a frame path and a frame type from the
 * launching intent, loads the frame bitmap into the card image with Glide, and builds an
 * EditableLayer, kept as editorController, whose callbacks come back to this activity. Selection
 * callbacks drive the bottom option list and a slide-up card of user-image options: text and
 * sticker selections swap the option panel, while selecting a user image slides the card in and
 * disables the main options. User images arrive through onActivityResult and are centered using
 * layoutWidth and layoutHeight. Saving goes through a dialog that sets saveQuality and saveFormat,
 * and then saveEditedImage submits a timestamped file name to FileSaveHelper's executor.
 */
package com.bratero.politicalframes.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bratero.politicalframes.Ads.AppControllerZ;
import com.bratero.politicalframes.CustomUi.CustomZoomImageView;
import com.bratero.politicalframes.Editor.FileSaveHelper;
import com.bratero.politicalframes.Editor.PhotoEditorView;
import com.bratero.politicalframes.Editor.ImageSaveTask;
import com.bratero.politicalframes.MainActivity;
import com.google.android.gms.ads.AdView;
import com.za.bannermaker.flexmaker.postermaker.R;

import app.ui.OptionsAdapter;
import app.ui.EditorOptionsAdapter;

import app.ui.listeners.ActivityClickListener;
import listeners.AutoSaveClickListener;
import app.ui.listeners.CanvasTouchListener;
import app.ui.listeners.DismissClickListener;
import app.ui.listeners.EditFrameFormatListener;
import listeners.FullHdClickListener;
import listeners.HdClickListener;
import app.ui.listeners.HideViewRunnable;
import listeners.HqClickListener;
import app.ui.listeners.OptionSelectedCallback;
import app.ui.listeners.SaveImageCallback;
import app.ui.listeners.SaveOrFontClickListener;
import app.ui.listeners.ToolSelectListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.FontItem;
import models.OptionItem;

import layers.EditableLayer;
import editor.EditorListener;
import editor.LayerSelectionListener;
import layers.FilterState;
import editor.ViewType;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class EditFrameActivity extends MainActivity implements View.OnClickListener, EditorListener, LayerSelectionListener {
    /**
     * The primaryColor, transparentColor and whiteColor fields are read once from resources in
     * onCreate. setSaveQualityOption uses them to mark one dialog option as chosen and the rest as
     * unchosen.
     */
    public int primaryColor;
    public int transparentColor;
    public int whiteColor;
    public Context context = this;
    public Activity activity = this;
    /**
     * Passed to every CustomZoomImageView made in addUserImage, so each added image reports its
     * selection back to this activity.
     */
    public LayerSelectionListener listener = this;
    public PhotoEditorView photoEditorView;
    public FilterState editorController;
    public String framePath, catName;
    public String textValue = "";
    public int frameType;
    public String sampleText = "Your Text color will look like this";
    public ImageView saveButton, redoButton, undoButton, bgTransparentView, cardImageView;
    public FrameLayout frameLayout;
    public RelativeLayout waterMarkLayout, multiImageLayout;
    public List<FontItem> fontList;
    public RecyclerView editOptionsRecycler;
    /**
     * The user image that the user-image option card acts on. addUserImage sets it to each new
     * image, and the SHAPE selection sets it to the tapped view. Results 997 and 998 replace its
     * bitmap.
     */
    public CustomZoomImageView selectedImageView;
    public CardView userImgOptsCard;
    /**
     * userImgOptsList backs the adapter. userImgOptsListCopy is fetched by a separate call, and
     * addUserImage reloads the adapter from it whenever the adapter is not in mode 1.
     */
    public List<OptionItem> userImgOptsList, userImgOptsListCopy;
    public RecyclerView userImgOptsRecycler;
    /**
     * Both layout sizes stay 0 until something outside this file assigns them. While they are 0,
     * the centering margins in addUserImage and result 998 come out negative half-sizes; for
     * example, a 400-pixel-wide image gets a left margin of -200.
     */
    public int layoutWidth = 0;
    public int layoutHeight = 0;
    /**
     * Set only by the banner ad listener. When true, animateUserImageOptions slides the option
     * card twice as far.
     */
    public boolean adLoaded = false;
    public ViewType selectedType;
    public FileSaveHelper fileSaveHelper;
    public OptionsAdapter mainCatAdapter;
    public EditorOptionsAdapter userImgOptsAdapter;
    public Bitmap frameBitmap;
    /**
     * Save settings start at full quality PNG. setSaveQualityOption changes the quality, and the
     * format radio group in the save dialog reflects saveFormat.
     */
    public int saveQuality = 100;
    public Bitmap.CompressFormat saveFormat = Bitmap.CompressFormat.PNG;
    public String saveExtension = ".png";
    public ColorMatrixColorFilter contrastFilter;
    public ColorMatrixColorFilter brightnessFilter;
    /**
     * Animation length in milliseconds. animateUserImageOptions overwrites it with 600 when
     * showing the card and 1200 when hiding it.
     */
    public int animDuration = 600;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The banner is created before super.onCreate and before any layout exists. It is added to
        // adContainer only later, from onAdLoaded.
        AdView bannerAdView = AppControllerZ.createBannerAd(activity);


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_frame_hori);

        Intent imgIntent = getIntent();
        // Both extras may be absent. framePath is null-checked below, and catName feeds the switch
        // that picks the asset group.
        catName = getIntent().getStringExtra("catName");
        framePath = getIntent().getStringExtra("framePath");

        // Defaults to 0 when the intent carries no frameType. The value is passed on to
        // ToolSelectListener.
        frameType = imgIntent.getIntExtra("frameType", 0);


        FrameLayout adContainer = findViewById(R.id.ad_view_container);

        // Ad-free users never get the banner or the interstitial, and adLoaded stays false, so the
        // option card uses its single-height offset.
        if (AppControllerZ.adFree) {
            adLoaded = false;
            adContainer.removeView(bannerAdView);

        } else {
            boolean connected = isNetworkConnected(activity);

            // Without a connection neither the interstitial nor the banner listener is set up, so
            // adLoaded stays false.
            if (connected) {
                AppControllerZ.showInterstitialAd(activity);
                bannerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adLoadAdError) {
                        adLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        // The banner joins the container only once it has content. adLoaded turns
                        // true at the same moment, which doubles the card slide distance.
                        adContainer.addView(bannerAdView);
                        adLoaded = true;
                        Log.d("AdsManagerClass", "ads is loaded");

                    }
                });
            }

            else {
                adLoaded = false;
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The navigation icon click is handled by ActivityClickListener with mode 0.
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 0));

        saveButton = findViewById(R.id.saveBtn);
        cardImageView = findViewById(R.id.iv_card);
        editOptionsRecycler = findViewById(R.id.rv_edit_options);
        bgTransparentView = findViewById(R.id.iv_bg_transparent);

        photoEditorView = findViewById(R.id.rootView);
        frameLayout = findViewById(R.id.frameLayout);
        multiImageLayout = findViewById(R.id.rl_multi_img);
        userImgOptsCard = findViewById(R.id.cv_userImgOpts);
        userImgOptsRecycler = findViewById(R.id.rv_userImgOpts);

        waterMarkLayout = findViewById(R.id.rel_water_mark);
        redoButton = findViewById(R.id.redoBtn);
        undoButton = findViewById(R.id.undoBtn);
        transparentColor = getResources().getColor(android.R.color.transparent);
        primaryColor = getResources().getColor(R.color.primaryColor);
        whiteColor = getResources().getColor(R.color.white);

        // editorController and the local layer are the same object. The later casts to
        // EditableLayer in onClick, saveEditedImage and onActivityResult depend on this
        // assignment.
        FilterState.Builder config = new FilterState.Builder(context, photoEditorView);
        EditableLayer layer = new EditableLayer(config);
        editorController = layer;
        // Routes layer, view-manager and drawing callbacks to this activity, so
        // onEditorItemSelected, onTextInputRequested and the other EditorListener methods receive
        // them.
        layer.listener = this;
        layer.viewManager.callback = this;
        layer.drawingView.callback = this;


        fileSaveHelper = new FileSaveHelper(this);

        saveButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);

        fontList = loadFontList(activity);

        // The frame is loaded only for a non-null, non-empty path. Otherwise the card image keeps
        // whatever the layout gives it.
        if (framePath != null) {
            if (!framePath.isEmpty()) {
                    loadFrameImage(activity, photoEditorView, cardImageView, framePath);
                }
        }

        // Touches on the frame card go to CanvasTouchListener, which holds this activity.
        cardImageView.setOnTouchListener(new CanvasTouchListener(this));

        userImgOptsList = getOptionList(activity, "userImgOpt");
        userImgOptsListCopy = getOptionList(activity, "userImgOpt");

        // If the layout has no view with this id, the adapter is still built but never attached.
        if (userImgOptsRecycler == null) {
            userImgOptsRecycler = activity.findViewById(R.id.rv_userImgOpts);
        }
        userImgOptsAdapter = new EditorOptionsAdapter(context, userImgOptsList, new OptionSelectedCallback(this, activity));
        if (userImgOptsRecycler != null) {
            userImgOptsRecycler.setAdapter(userImgOptsAdapter);
        }


        // Stays -1 when catName matches none of the five cases, and the chain below then falls
        // back to "pti".
        int selectedCat = -1;

        System.out.println("nnnnnnnnnoius-2-=" + null + " : " + catName);

        // Map the party name to its asset group code
        switch (catName) {
            case "Tehreek-e-Insaf":
                selectedCat = 0;
                break;
            case "Muslim League (N)":
                selectedCat = 2;
                break;
            case "Peoples Party":
                selectedCat = 3;
                break;
            case "Jamaat e Islami":
                selectedCat = 4;
                break;
            case "Tehreek e Labaik":
                selectedCat = 5;
                break;
        }
        String catCode;

        // Turns the numeric selection into a three-letter group code. For example, the third case
        // gives 3, which gives "ppp". Any unmatched value, including -1, takes the final else and
        // gives "pti".
        if (selectedCat == 0) {
            catCode = "pti";
        } else if (selectedCat == 2) {
            catCode = "mln";
        } else if (selectedCat == 3) {
            catCode = "ppp";
        } else if (selectedCat == 4) {
            catCode = "jis";
        } else if (selectedCat == 5) {
            catCode = "tlp";
        } else {
            catCode = "pti";
        }

        // Local copies of the activity, the controller, the group code and the frame type, which
        // are handed to ToolSelectListener below.
        Activity ctx = this.activity;
        FilterState controller = this.editorController;
        String group = catCode;
        int frameType = this.frameType;

        primaryColor = ctx.getResources().getColor(R.color.primaryColor);
        whiteColor = ctx.getResources().getColor(R.color.white);
        if (fontList == null) {
            fontList = loadFontList(ctx);
        }

        // Falls back to a second recycler id when rv_edit_options is not in the layout.
        if (editOptionsRecycler == null) {
            editOptionsRecycler = ctx.findViewById(R.id.recyclerView);
        }

        ArrayList<OptionItem> originalList = getOptionList(ctx, "mainCat");

        // The main category options act on the editor through ToolSelectListener, which gets the
        // group code chosen above, so the assets offered follow catName.
        mainCatAdapter = new OptionsAdapter(ctx, originalList, new ToolSelectListener(EditFrameActivity.this, controller, ctx, this, group, frameType));
        if (editOptionsRecycler != null) {
            editOptionsRecycler.setAdapter(mainCatAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the three toolbar buttons registered in onCreate: save opens the quality and
        // format dialog, while undo and redo go straight to the EditableLayer.
        switch (view.getId()) {
            case R.id.saveBtn:
                Activity activity = this.activity;
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_layout_save);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);

                // Makes the dialog full width and content height, over a transparent window
                // background.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                TextView autoTextView = dialog.findViewById(R.id.btn1_auto);
                TextView fullHDTextView = dialog.findViewById(R.id.btn2_full_hd);
                TextView hdTextView = dialog.findViewById(R.id.btn3_hd);
                TextView hqTextView = dialog.findViewById(R.id.btn4_hq);
                TextView customTextView = dialog.findViewById(R.id.tv_custom);
                LinearLayout customLinearLayout = dialog.findViewById(R.id.btn6_custom);

                RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);

                Button cancel_btn = dialog.findViewById(R.id.cancel_btn);
                Button save_btn = dialog.findViewById(R.id.save_btn);

                // Each quality listener gets all six option views, so whichever option is tapped,
                // setSaveQualityOption can restyle the whole set.
                autoTextView.setOnClickListener(new AutoSaveClickListener(this, autoTextView, fullHDTextView, hdTextView, hqTextView, customTextView, customLinearLayout));
                fullHDTextView.setOnClickListener(new FullHdClickListener(this, autoTextView, fullHDTextView, hdTextView, hqTextView, customTextView, customLinearLayout));
                hdTextView.setOnClickListener(new HdClickListener(this, autoTextView, fullHDTextView, hdTextView, hqTextView, customTextView, customLinearLayout));
                hqTextView.setOnClickListener(new HqClickListener(this, autoTextView, fullHDTextView, hdTextView, hqTextView, customTextView, customLinearLayout));

                cancel_btn.setOnClickListener(new DismissClickListener(dialog, 0));

                // Preselects the radio button that matches the current saveFormat: radio_btn2 for
                // JPEG, and radio_btn1 for anything else.
                radioGroup.check(saveFormat == Bitmap.CompressFormat.JPEG ? R.id.radio_btn2 : R.id.radio_btn1);
                radioGroup.setOnCheckedChangeListener(new EditFrameFormatListener(EditFrameActivity.this));

                // The dialog's save button runs SaveOrFontClickListener with mode 0 and the dialog
                // itself.
                save_btn.setOnClickListener(new SaveOrFontClickListener(EditFrameActivity.this, dialog, 0));

                if (!dialog.isShowing()) {
                    dialog.show();
                }

                break;
            case R.id.undoBtn:
                FilterState editor = this.editorController;
                // Null-checked because the controller is only set partway through onCreate.
                if (editor != null) {
                    ((EditableLayer) editor).undo();
                }
                break;
            case R.id.redoBtn:
                FilterState controller = this.editorController;
                if (controller != null) {
                    ((EditableLayer) controller).redo();
                }
                break;
        }
    }

    @Override
    public void onLayerAdded(ViewType type, int count) {

    }

    @Override
    public void onLayerTouchStarted(ViewType type) {

    }

    @Override
    public void onEditorTouch(MotionEvent event) {

    }

    @Override
    public void onTextInputRequested(View view, String oldText, int colorCode) {
        // Opens TextInputActivity with the current text and color. Request code 54 is the branch
        // in onActivityResult that writes the returned text into the selected text view.
        this.activity.startActivityForResult(new Intent(this.activity, TextInputActivity.class).putExtra("text", oldText).putExtra("textColor", colorCode), 54);

    }

    @Override
    public void onEditorItemSelected(boolean selected, ViewType sourceType, View view) {
        System.out.println("VVVVVVVVVVVVVVVVVVCCC03--=" + selected + ":" + sourceType);

        // TEXT and STICKER selections first release any selected user image and restore the frame
        // opacity, then choose the option panel. SHAPE treats the tapped view as a user image.
        switch (sourceType) {
            case TEXT:
                if (selectedImageView != null) {
                    // Releases the previously selected user image: its background border is
                    // removed, and updateSelection is told it is no longer selected.
                    selectedImageView.setClicked(true);
                    selectedImageView.setBackgroundResource(0);
                    selectedImageView.updateSelection(this, false,null);

                }

                if (cardImageView != null) {
                    // addUserImage dims the frame to 0.5 while a user image is being placed.
                    // Selecting another layer brings it back to full opacity.
                    if (cardImageView.getAlpha() == 0.5F) {
                        cardImageView.setAlpha(1F);
                    }
                }

                // A selected text layer shows the "Text" options, and deselecting it returns to
                // the "mainCat" panel.
                if (selected) {
                    showOptionsPanel(this.activity, mainCatAdapter, "Text");
                } else {
                    showOptionsPanel(this.activity, mainCatAdapter, "mainCat");
                }
                break;
            case STICKER:
                if (selectedImageView != null) {
                    selectedImageView.setClicked(true);
                    selectedImageView.setBackgroundResource(0);
                    selectedImageView.updateSelection(this, false,null);
                }

                if (cardImageView != null) {
                    if (cardImageView.getAlpha() == 0.5F) {
                        cardImageView.setAlpha(1F);
                    }
                }

                if (selected) {
                    showOptionsPanel(this.activity, mainCatAdapter, "stickerOpt");
                } else {
                    showOptionsPanel(this.activity, mainCatAdapter, "mainCat");
                }
                break;
            case SHAPE:
                // The cast requires that SHAPE selections come from CustomZoomImageView views. The
                // view becomes the target of the user-image option card.
                selectedImageView = (CustomZoomImageView) view;

                selectedType = ViewType.USER_IMAGE;
                animateUserImageOptions(selected);

                // While a user image is selected, the main options adapter is disabled and
                // refreshed. Deselecting re-enables it and restores the "mainCat" panel.
                if (selected) {
                    if (mainCatAdapter != null) {
                        mainCatAdapter.enabled = false;
                        mainCatAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (mainCatAdapter != null) {
                        mainCatAdapter.enabled = true;
                        mainCatAdapter.notifyDataSetChanged();
                    }

                    showOptionsPanel(this.activity, mainCatAdapter, "mainCat");

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLayerRemoved(ViewType type, int count) {

    }

    @Override
    public void onLayerTouchEnded(ViewType type) {

    }

    @Override
    public void onBackPressed() {
        handleBackPress(activity);
    }

    // Highlights the chosen save quality option and stores its quality value
    public final void setSaveQualityOption(int option, TextView autoTextView, TextView fullHDTextView, TextView hdTextView,
            TextView hqTextView, TextView customTextView, LinearLayout customLinearLayout) {
        // Options 1 and 2 both save at quality 100, option 3 at 70 and option 4 at 60. Any other
        // value returns before touching any view.
        switch (option) {
            case 1:
                saveQuality = 100;
                // The chosen option gets a primary background with white text, and the others get
                // a transparent background with primary text. The custom row's background is
                // cleared in every case.
                autoTextView.setBackgroundColor(primaryColor);
                fullHDTextView.setBackgroundColor(transparentColor);
                hdTextView.setBackgroundColor(transparentColor);
                hqTextView.setBackgroundColor(transparentColor);
                customLinearLayout.setBackgroundColor(transparentColor);
                autoTextView.setTextColor(whiteColor);
                fullHDTextView.setTextColor(primaryColor);
                hdTextView.setTextColor(primaryColor);
                hqTextView.setTextColor(primaryColor);
                break;
            case 2:
                saveQuality = 100;
                autoTextView.setBackgroundColor(transparentColor);
                fullHDTextView.setBackgroundColor(primaryColor);
                hdTextView.setBackgroundColor(transparentColor);
                hqTextView.setBackgroundColor(transparentColor);
                customLinearLayout.setBackgroundColor(transparentColor);
                autoTextView.setTextColor(primaryColor);
                fullHDTextView.setTextColor(whiteColor);
                hdTextView.setTextColor(primaryColor);
                hqTextView.setTextColor(primaryColor);
                break;
            case 3:
                saveQuality = 70;
                autoTextView.setBackgroundColor(transparentColor);
                fullHDTextView.setBackgroundColor(transparentColor);
                hdTextView.setBackgroundColor(primaryColor);
                hqTextView.setBackgroundColor(transparentColor);
                customLinearLayout.setBackgroundColor(transparentColor);
                autoTextView.setTextColor(primaryColor);
                fullHDTextView.setTextColor(primaryColor);
                hdTextView.setTextColor(whiteColor);
                hqTextView.setTextColor(primaryColor);
                break;
            case 4:
                saveQuality = 60;
                autoTextView.setBackgroundColor(transparentColor);
                fullHDTextView.setBackgroundColor(transparentColor);
                hdTextView.setBackgroundColor(transparentColor);
                hqTextView.setBackgroundColor(primaryColor);
                customLinearLayout.setBackgroundColor(transparentColor);
                autoTextView.setTextColor(primaryColor);
                fullHDTextView.setTextColor(primaryColor);
                hdTextView.setTextColor(primaryColor);
                hqTextView.setTextColor(whiteColor);
                break;
            default:
                return;
        }
        // Reached only for options 1 to 4. The custom label is always shown as unchosen.
        customTextView.setTextColor(primaryColor);
    }

    public final void animateUserImageOptions(boolean show) {
        if (userImgOptsCard != null) {
            // The slide distance is the card's current height, doubled when a banner ad is loaded.
            // For a card 150 pixels high, it moves to -150 to show, or to -300 with the ad.
            float translate = (float) userImgOptsCard.getHeight();

            if (adLoaded) {
                translate = (float) (userImgOptsCard.getHeight() * 2);
            }

            if (show) {
                animDuration = 600;
                userImgOptsCard.setVisibility(View.VISIBLE);
                // translationY is absolute, so showing twice in a row leaves the card at the same
                // offset.
                userImgOptsCard.animate().translationY(-translate).setDuration((long) animDuration).start();
            } else if (userImgOptsCard.getVisibility() == View.VISIBLE) {
                animDuration = 1200;
                userImgOptsCard.animate().translationY(translate).setDuration((long) animDuration).withEndAction(new HideViewRunnable(this)).start();
            }
        }
    }

    public void loadFrameImage(Activity activity, ViewGroup layoutContainer, ImageView imageView, String url) {

        // The view is looked up again if onCreate did not find it. saveEditedImage later hides it,
        // so it must be non-null by then.
        if (bgTransparentView == null) {
            bgTransparentView = activity.findViewById(R.id.iv_bg_transparent);

        }

        RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap();
        RequestBuilder<Bitmap> withUrl = requestBuilder.load(url);

        // The bitmap loads asynchronously. LayoutCallback puts it into imageView, and
        // layoutContainer is only handed on to that callback.
        withUrl.into(new LayoutCallback(this, layoutContainer, imageView));
    }

    /**
     * Puts the loaded frame into its view, then sizes the editor to it after the next layout pass.
     */
    public static class LayoutCallback extends CustomTarget<Bitmap> {
        public final EditFrameActivity activity;
        public final ViewGroup container;
        public final ImageView overlay;

        /**
         * Keeps the activity, the editor container and the target image view for use once the
         * bitmap arrives.
         */
        public LayoutCallback(EditFrameActivity activity, ViewGroup container, ImageView overlay) {
            this.activity = activity;
            this.container = container;
            this.overlay = overlay;
        }

        @Override
        public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            overlay.setImageBitmap(resource);
            // Sizing is deferred to a global layout listener, so it runs after the view has been
            // laid out with the new bitmap rather than against its old size.
            overlay.getViewTreeObserver().addOnGlobalLayoutListener(new EditFrameLayoutListener(this));
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    }

    public void saveEditedImage(Bitmap.CompressFormat type, int quality) {
        // Users who are not ad-free get the watermark layer brought to the front and made visible
        // before the save task is submitted.
        if (!AppControllerZ.adFree) {
            waterMarkLayout.bringToFront();
            waterMarkLayout.setVisibility(View.VISIBLE);
        }

        if (cardImageView != null) {
            cardImageView.setAlpha(1F);
        }

        ((EditableLayer) editorController).selectionHelper.clearSelection();

        // The file name is "top_", then the current time as two-digit day, two-digit month,
        // four-digit year, an underscore, hours, minutes and seconds, then the extension.
        String fName = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        bgTransparentView.setVisibility(View.GONE);

        // Only JPEG gives ".jpg". Every other format, including PNG, gives ".png".
        if (type == Bitmap.CompressFormat.JPEG) {
            saveExtension = ".jpg";
        } else {
            saveExtension = ".png";
        }
        String fileName = "top_" + fName + saveExtension;
        FileSaveHelper fileHp = this.fileSaveHelper;

        // The helper's listener is replaced on each save with a SaveImageCallback carrying this
        // format and quality. Then ImageSaveTask runs on the helper's executor.
        fileHp.listener = new SaveImageCallback(this, type, quality);
        fileHp.executor.submit(new ImageSaveTask(fileHp, fileName));

    }

    @SuppressLint("ClickableViewAccessibility")
    public final void addUserImage(Bitmap bitmap) {
        // The image is placed at half its pixel size and centered in the layout. For example, an
        // 800×600 bitmap in a 1080×1080 layout gets 400×300 with left and right margins of 340,
        // and top and bottom margins of 390.
        int width = (int) (bitmap.getWidth() * 0.5);
        int height = (int) (bitmap.getHeight() * 0.5);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.leftMargin = (layoutWidth / 2) - (width / 2);
        lp.topMargin = (layoutHeight / 2) - (height / 2);
        lp.bottomMargin = (layoutHeight / 2) - (height / 2);
        lp.rightMargin = (layoutWidth / 2) - (width / 2);

        CustomZoomImageView imageView = new CustomZoomImageView(activity, listener);
        imageView.setBackgroundResource(R.drawable.bg_editor_text);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setLayoutParams(lp);
        // Gives the new image a reference to the frame card image.
        imageView.setCardImageView(cardImageView);

        // The view handles its own touch and click events, and it receives this activity as its
        // LayerSelectionListener to report selection.
        imageView.setOnTouchListener(imageView);
        imageView.setOnClickListener(imageView);
        // The new image becomes the current selection, so the option card and result 997 act on
        // it.
        selectedImageView = imageView;
        selectedType = ViewType.USER_IMAGE;
        if (userImgOptsAdapter != null) {
            // Any adapter mode other than 1 has its list replaced by the saved copy of the
            // user-image options before the adapter is set to mode 1. Once in mode 1, the list is
            // left untouched.
            if (userImgOptsAdapter.mode != 1) {
                List<OptionItem> tempList = this.userImgOptsListCopy;
                userImgOptsAdapter.options.clear();
                userImgOptsAdapter.options.addAll(tempList);
                userImgOptsAdapter.notifyDataSetChanged();
            }

            userImgOptsAdapter.mode = 1;
        }

        animateUserImageOptions(true);

        // The frame is dimmed while the new image is placed. onEditorItemSelected restores it when
        // a text or sticker layer is selected.
        cardImageView.setAlpha(0.5F);


        // Added last, once its size, listeners and selection state are ready.
        multiImageLayout.addView(imageView);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 100, 997 and 998 deliver an image. 54 delivers edited text. Any result other than
        // RESULT_OK is ignored.
        if (requestCode == 100) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // Code 100 reads the image from the "path" extra and adds it as a new user image. A
            // failed read is only logged.
            Uri uri = data.getParcelableExtra("path");
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                addUserImage(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == 54) {


            if (resultCode == RESULT_OK) {
                EditableLayer layer = (EditableLayer) editorController;
                // Nothing changes unless there is a layer, a selected view, and a text view for
                // that selection.
                if (layer == null || layer.getSelectedView() == null || layer.getTextView(layer.getSelectedView()) == null) {
                    return;
                }

                String text = data.getStringExtra("text");
                layer.getTextView(layer.getSelectedView()).setText(text);
                System.out.println("bbbbbbbbbbbbbvcc001-=" + text);
            }

        } else if (requestCode == 997) {
            if (resultCode != RESULT_OK) {
                return;
            }

            // Code 997 replaces the bitmap of the current user image and keeps its size and
            // position. With no selection, the decoded bitmap is dropped.
            Uri uri = data.getParcelableExtra("path");
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                if (selectedImageView != null) {
                    selectedImageView.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


        } else if (requestCode == 998) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // Code 998 takes the image from the intent's data URI rather than from an extra, and
            // loads it asynchronously with Glide.
            Uri uri = data.getData();

            System.out.println("vvvvvvvvvvvvv009-=" + uri);

            if (uri != null) {
                Glide.with(context).asBitmap().load(uri).into(new CustomTarget<Bitmap>() {
                                                   @Override
                                                   public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                       if (selectedImageView != null) {
                                                           selectedImageView.setImageBitmap(resource);

                                                           // The replacement is resized to 40% of its pixels
                                                           // and recentered, unlike the 50% used for new
                                                           // images. For example, a 1000×500 image becomes
                                                           // 400×200, with a left margin of layoutWidth/2 -
                                                           // 200.
                                                           int width = (int) (resource.getWidth() * 0.4);
                                                           int height = (int) (resource.getHeight() * 0.4);

                                                           RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                                                           lp.leftMargin = (layoutWidth / 2) - (width / 2);
                                                           lp.topMargin = (layoutHeight / 2) - (height / 2);
                                                           lp.bottomMargin = (layoutHeight / 2) - (height / 2);
                                                           lp.rightMargin = (layoutWidth / 2) - (width / 2);

                                                           selectedImageView.setLayoutParams(lp);
                                                       }
                                                   }

                                                   @Override
                                                   public void onLoadCleared(@Nullable Drawable placeholder) {

                                                   }
                                               }
                );
            }
        }

    }


}
