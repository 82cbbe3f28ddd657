/*
 * Handles a tap on an image option by switching on the option's name and acting on the activity's
 * currently selected image view. Remove, Lock, Flip and Close act directly through activity fields
 * and helpers. Replace and Crop hand off to the activity's picker and crop calls. Blur and Adjust
 * build a bottom sheet, take a bitmap copy of the selected image and attach listeners that receive
 * the activity and the view. Unknown names do nothing beyond the final log line.
 */
package app.ui.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bratero.politicalframes.Activities.EditFrameActivity;
import com.bratero.politicalframes.CustomUi.CustomZoomImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.za.bannermaker.flexmaker.postermaker.R;
import models.OptionItem;
import callbacks.OptionClickListener;
import util.WindowStyler;

/**
 * Click callback for the user-image options. Behaviour depends on the
 * selected {@link OptionItem}'s name.
 */
public final class OptionSelectedCallback implements OptionClickListener {

    /**
     * Editor screen whose fields (selectedImageView, multiImageLayout, cardImageView, frameBitmap)
     * the cases read and change.
     */
    public final EditFrameActivity activity;
    /**
     * Separate Activity used to build the dialogs and for the picker and crop calls.
     */
    public final Activity context;

    public OptionSelectedCallback(EditFrameActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onOptionSelected(OptionItem option) {
        // Matching is exact and case-sensitive on the name. A null name makes the String switch
        // throw NullPointerException before any case runs.
        switch (option.name) {
            case "Remove":
                // Removal needs both the container and a selected view. The options panel is
                // animated closed either way, but the card's alpha is restored to 1 only when a
                // view was actually removed.
                if (activity.multiImageLayout != null && activity.selectedImageView != null) {
                    activity.multiImageLayout.removeView(activity.selectedImageView);
                    activity.cardImageView.setAlpha(1f);
                    activity.animateUserImageOptions(false);
                } else {
                    activity.animateUserImageOptions(false);
                }
                break;
            case "Replace":
                activity.openImagePicker(context, 997);
                break;
            case "Lock":
                if (activity.selectedImageView != null) {
                    // Lock toggles the enabled state, so choosing it twice reverses it.
                    // setBackgroundResource(0) drops the view's background, and updateSelection is
                    // passed false.
                    activity.selectedImageView.setEnabled(!activity.selectedImageView.isEnabled());
                    activity.selectedImageView.setClicked(true);
                    activity.selectedImageView.setBackgroundResource(0);
                    activity.selectedImageView.updateSelection(activity, false, null);
                }

                // The exact float comparison resets the card's alpha only when it is exactly 0.5f.
                // Both branches close the options panel.
                if (activity.cardImageView != null && activity.cardImageView.getAlpha() == 0.5f) {
                    activity.cardImageView.setAlpha(1f);
                    activity.animateUserImageOptions(false);
                } else {
                    activity.animateUserImageOptions(false);
                }


                break;
            case "Close":
                activity.animateUserImageOptions(false);
                break;
            case "Flip H":
                if (activity.selectedImageView != null) {
                    Bitmap original = activity.selectedImageView.getBitmapResource();
                    // The two flags are (true, false) here and (false, true) for Flip V. The view
                    // is then given the returned bitmap.
                    Bitmap flippedBitmap = activity.flipBitmap(original, true, false);
                    activity.selectedImageView.setImageBitmap(flippedBitmap);
                }
                break;
            case "Flip V":
                if (activity.selectedImageView != null) {
                    Bitmap original = activity.selectedImageView.getBitmapResource();
                    Bitmap flippedBitmap = activity.flipBitmap(original, false, true);
                    activity.selectedImageView.setImageBitmap(flippedBitmap);
                }
                break;
            case "Blur": {
                // Both true flags go to the shared bottom-sheet builder. In the window style, -1
                // and -2 are MATCH_PARENT width and WRAP_CONTENT height, pinned to the bottom on a
                // transparent background.
                BottomSheetDialog dialog = BottomSheetUtils.createBottomSheet(
                        context, R.layout.dialog_layout_user_img_blur, true, true);
                Window window = WindowStyler.applyWindowStyle(dialog, -1, -2, android.R.color.transparent, Gravity.BOTTOM);
                // Clearing the dim flag keeps the editor behind the sheet at full brightness while
                // the sheet is open.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                // findViewById returns null for any id missing from the inflated layout, which is
                // why each control is null-checked before it is wired.
                ImageView closeBtn = (ImageView) dialog.findViewById(R.id.closeBtn);
                ImageView doneBtn = (ImageView) dialog.findViewById(R.id.doneBtn);

                SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.seekbar_blur);
                MaterialCardView mcv0 = (MaterialCardView) dialog.findViewById(R.id.mcv1_full);
                MaterialCardView mcv1 = (MaterialCardView) dialog.findViewById(R.id.mcv2_top);
                MaterialCardView mcv2 = (MaterialCardView) dialog.findViewById(R.id.mcv3_left);
                MaterialCardView mcv3 = (MaterialCardView) dialog.findViewById(R.id.mcv4_bottom);
                MaterialCardView mcv4 = (MaterialCardView) dialog.findViewById(R.id.mcv5_right);
                MaterialCardView mcv5 = (MaterialCardView) dialog.findViewById(R.id.mcv6_centre);
                TextView tv_blur = (TextView) dialog.findViewById(R.id.tv_blur);


                // As in Adjust, with nothing selected the sheet shows with its controls unwired.
                CustomZoomImageView custonZoomImageView = activity.selectedImageView;

                if (custonZoomImageView != null) {
                    //reset existing filters
                    custonZoomImageView.clearColorFilter();
                    // Clearing runs as soon as the sheet opens, before any control is touched, so
                    // an earlier color filter is lost even if the sheet is closed without changes.
                    custonZoomImageView.clearAnimation();
                }

                if (custonZoomImageView != null && custonZoomImageView.getDrawable() != null) {
                    // The cast assumes a BitmapDrawable; any other drawable type throws
                    // ClassCastException here.
                    BitmapDrawable newDrawable = (BitmapDrawable) custonZoomImageView.getDrawable();

                    Bitmap bitmap = newDrawable.getBitmap();
                    // A single copy, bitmap1, is handed together with the view to the seek bar and
                    // to all six area cards.
                    Bitmap bitmap1 = activity.copyBitmap(bitmap);
                    if (seekBar != null) {
                        // Blur levels run from 0 to 25, and the starting progress is whatever the
                        // layout sets.
                        seekBar.setMax(25);
                        seekBar.setOnSeekBarChangeListener(
                                new BitmapPreviewSeekListener(activity, tv_blur, bitmap1, context, custonZoomImageView)
                        );
                    }
                    if (mcv0 != null) {
                        mcv0.setOnClickListener(new EditFrameBitmapClickListener(activity, context, bitmap1, custonZoomImageView));
                    }

                    if (mcv1 != null)
                        mcv1.setOnClickListener(new BitmapPreviewSecondClickListener(activity, context, bitmap1, custonZoomImageView,0));

                    if (mcv2 != null)
                        mcv2.setOnClickListener(new BitmapPreviewFourthClickListener(activity, context, bitmap1, custonZoomImageView,0));

                    if (mcv3 != null)
                        mcv3.setOnClickListener(new BitmapPreviewClickListener(activity, context, bitmap1, custonZoomImageView,0));

                    if (mcv4 != null)
                        mcv4.setOnClickListener(new BitmapPreviewThirdClickListener(activity, context, bitmap1, custonZoomImageView,0));

                    if (mcv5 != null)
                        mcv5.setOnClickListener(new BitmapPreviewFifthClickListener(activity, context, bitmap1, custonZoomImageView,0));
                }

                if (closeBtn != null)
                    closeBtn.setOnClickListener(new DismissDialogClickListener(dialog));

                if (doneBtn != null)
                    doneBtn.setOnClickListener(new DismissDialogListener(dialog, 0));


                //show dialog only if it is not already shown
                if (!dialog.isShowing())
                    dialog.show();
                break;
            }
            case "Adjust": {
                BottomSheetDialog dialog = BottomSheetUtils.createBottomSheet(
                        context, R.layout.dialog_layout_user_img_adjust, true, true);
                Window window = WindowStyler.applyWindowStyle(dialog, -1, -2, android.R.color.transparent, Gravity.BOTTOM);
                // Same window setup as Blur: full width, wrap height, bottom gravity and no
                // dimming behind.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                ImageView mClosemCloseBtn = (ImageView) dialog.findViewById(R.id.closeBtn);
                ImageView mCheckmCloseBtn = (ImageView) dialog.findViewById(R.id.doneBtn);

                ImageView btnCancel = (ImageView) dialog.findViewById(R.id.btn1_cancel);
                ImageView btnLeft = (ImageView) dialog.findViewById(R.id.btn2_left);
                ImageView btnright = (ImageView) dialog.findViewById(R.id.btn3_right);
                ImageView btnTop = (ImageView) dialog.findViewById(R.id.btn4_top);
                ImageView btnBottom = (ImageView) dialog.findViewById(R.id.btn5_bottom);
                ImageView btnFull = (ImageView) dialog.findViewById(R.id.btn6_full);

                SeekBar seekBarLighting = (SeekBar) dialog.findViewById(R.id.seekbar_brightness);
                SeekBar seekBarContrast = (SeekBar) dialog.findViewById(R.id.seekbar_contrast);
                SeekBar seekBarSaturation = (SeekBar) dialog.findViewById(R.id.seekbar_saturation);
                SeekBar seekBarHue = (SeekBar) dialog.findViewById(R.id.seekbar_hue);


                CustomZoomImageView customZoomImageView = activity.selectedImageView;
                // Adjust wires its controls whenever a view is selected, even if its drawable is
                // null. Only the frameBitmap copy depends on the drawable being present.
                if (customZoomImageView != null) {
                    if (customZoomImageView.getDrawable() != null) {
                        BitmapDrawable newDrawable = (BitmapDrawable) customZoomImageView.getDrawable();
                        Bitmap bmp = newDrawable.getBitmap();
                        // Unlike Blur, the copy is stored in the activity's frameBitmap field,
                        // replacing any earlier copy, rather than being passed to the listeners.
                        activity.frameBitmap = activity.copyBitmap(bmp);
                    }

                    if (seekBarLighting != null) {
                        seekBarLighting.setMax(200);
                        // Brightness and saturation run 0 to 200 starting at 100, and contrast
                        // runs 0 to 20 starting at 10. Each starts at the midpoint, so brightness
                        // progress 150 sits 50 steps above the start.
                        seekBarLighting.setProgress(100);
                        seekBarLighting.setOnSeekBarChangeListener(new ColorFilterSeekListener(activity, customZoomImageView));
                    }
                    if (seekBarContrast != null) {
                        seekBarContrast.setMax(20);
                        seekBarContrast.setProgress(10);
                        seekBarContrast.setOnSeekBarChangeListener(new ContrastSeekListener(activity, customZoomImageView));
                    }
                    if (seekBarSaturation != null) {
                        seekBarSaturation.setMax(200);
                        seekBarSaturation.setProgress(100);
                        seekBarSaturation.setOnSeekBarChangeListener(new TintSeekListener(activity, customZoomImageView));
                    }

                    // The hue bar keeps the range and progress set in the layout.
                    if (seekBarHue != null)
                        seekBarHue.setOnSeekBarChangeListener(new FilterIntensitySeekListener(activity, customZoomImageView));

                    // Either all six area buttons are wired or none is. Each listener is given all
                    // six buttons and the selected view.
                    if (btnCancel != null && btnLeft != null && btnright != null && btnTop != null &&
                            btnBottom != null && btnFull != null) {
                        btnCancel.setOnClickListener(new FrameSelect1ClickListener(activity, btnCancel, btnLeft,
                                btnright, btnTop, btnBottom, btnFull, customZoomImageView));

                        btnLeft.setOnClickListener(new FrameSelect2ClickListener(activity, btnCancel, btnLeft,
                                btnright, btnTop, btnBottom, btnFull, customZoomImageView));

                        btnright.setOnClickListener(new FrameSelect3ClickListener(activity, btnCancel, btnLeft,
                                btnright, btnTop, btnBottom, btnFull, customZoomImageView));

                        btnTop.setOnClickListener(new FrameSelect4ClickListener(activity, btnCancel, btnLeft,
                                btnright, btnTop, btnBottom, btnFull, customZoomImageView));

                        btnBottom.setOnClickListener(new FrameSelect5ClickListener(activity, btnCancel, btnLeft,
                                btnright, btnTop, btnBottom, btnFull, customZoomImageView));

                        btnFull.setOnClickListener(new FrameSelect6ClickListener(activity, btnCancel, btnLeft,
                                btnright, btnTop, btnBottom, btnFull, customZoomImageView));
                    }
                }

                if (mClosemCloseBtn != null)
                    mClosemCloseBtn.setOnClickListener(new NavigationClickListener(dialog, 0));

                if (mCheckmCloseBtn != null)
                    mCheckmCloseBtn.setOnClickListener(new MultiClickListener(dialog, 0));


                //show dialog only if it is not already shown
                if (!dialog.isShowing())
                    dialog.show();

                break;
            }
            case "Crop": {
                CustomZoomImageView ivb = activity.selectedImageView;
                if (ivb != null) {
                    Bitmap bit = null;
                    // Crop assumes the selected view holds a BitmapDrawable. A null drawable makes
                    // getBitmap throw NullPointerException, and any other drawable type throws
                    // ClassCastException.
                    BitmapDrawable newDrawable = (BitmapDrawable) ivb.getDrawable();
                    Bitmap bmp = newDrawable.getBitmap();
                    bit = bmp;
                    // The drawable's bitmap goes through prepareCropBitmap first, and only the
                    // result is passed to startCrop.
                    Bitmap scaled2 = activity.prepareCropBitmap(context, bit);
                    activity.startCrop(context, scaled2);
                }

                break;
            }
            default:
                break;
        }
        // Runs after every option, including unmatched names, and logs the name at error level
        // with a "value;" prefix.
        Log.e("OptDialogOnClick", new StringBuilder().append("value;").append(option.name).toString());
    }
}
