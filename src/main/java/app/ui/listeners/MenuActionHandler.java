/*
 * Maps a tapped editor menu entry, by its exact name, to one action on a FreeStyleActivity:
 * opening an options panel, an image picker or a bottom sheet, or changing the selected layer in
 * place. Most selection-based actions cast editorState to EditableLayer and first check for a
 * selected view holding an ImageView, doing nothing otherwise. Resize and Replace Bg build their
 * own bottom sheets, fill a RecyclerView from a raw JSON resource or a category list, and wire
 * close and done buttons. Some entries also cast context to MainActivity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.BackgroundAdapter;
import app.ui.BackgroundAdapter2;
import app.listeners.AspectRatioLayoutListener;
import app.listeners.AssetPickListener2;
import app.listeners.DismissOrHideListener;
import app.listeners.DismissSheetClickListener;
import app.listeners.DismissSheetClickListener3;
import app.listeners.DismissSheetModeListener;
import com.bratero.politicalframes.Activities.FreeStyleActivity;
import com.bratero.politicalframes.MainActivity;
import com.za.bannermaker.flexmaker.postermaker.R;
import callbacks.OptionClickListener;
import models.AssetItem;
import models.BackgroundOption;
import models.OptionItem;
import layers.FilterState;
import layers.EditableLayer;
import editor.TextStyle;
import storage.UriHelper;
import util.WindowStyler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles taps on the editor's options menu. Each entry is matched by its {@code OptionItem.name}
 * and opens the matching panel or dialog, or applies the matching action to the selected view.
 * Names without an action are ignored.
 */
public final class MenuActionHandler implements OptionClickListener {

    /** The host activity all actions are dispatched to. */
    public final FreeStyleActivity activity;

    /** The editor state most actions operate on. */
    public final FilterState editorState;

    /** The Android context the actions run in. */
    public final Activity context;

    /** The label passed to the effect list openers. */
    public final String label;

    /** Index passed to the frame selector. */
    public final int index;

    /**
     * Construct the handler.
     * @param activity    the host activity
     * @param editorState editor state
     * @param context     Android context
     * @param label       label for the effect lists
     * @param index       index for the frame selector
     */
    public MenuActionHandler(FreeStyleActivity activity, FilterState editorState,
                             Activity context, String label, int index) {
        this.activity = activity;
        this.editorState = editorState;
        this.context = context;
        this.label = label;
        this.index = index;
    }

    /**
     * Called when a menu entry is tapped. Switches on the entry's {@code OptionItem.name}.
     * @param option the tapped option
     */
    @Override
    public final void onOptionSelected(OptionItem option) {
        // Java's switch on a String compares with equals, so matching is exact and case-sensitive;
        // a null name throws NullPointerException before any case runs.
        String str = option.name;
        switch (str) {
            case "Add Text":
                // A fresh style with black text is built on every tap, so each added text starts
                // black regardless of earlier edits.
                TextStyle textStyle = new TextStyle();
                textStyle.setTextColor(context.getResources().getColor(R.color.black));
                // The cast assumes editorState is an EditableLayer; any other FilterState
                // throws ClassCastException, and unlike most cases there is no null check first.
                EditableLayer layer = (EditableLayer) editorState;
                layer.addText("click & hold to edit text", textStyle, activity.editorListener);
                // The panel switch comes after addText, so the new text exists when the Text panel
                // opens.
                activity.showOptionsPanel(context, activity.optionsAdapter, "Text");
                break;
            case "back":
                // Clearing the selection before returning to the top-level panel drops the current
                // selection state; the null check keeps "back" usable with no editor state.
                if (editorState != null) {
                    ((EditableLayer) editorState).selectionHelper.clearSelection();
                }
                activity.showOptionsPanel(context, activity.optionsAdapter, "freeStyle");
                break;
            case "Add Image":
                // Request code 100 differs from the 999 that Replace passes, keeping the two picks
                // distinguishable.
                activity.openImagePicker(context, 100);
                break;
            case "Shape":
                // Shape and Drip Effect share showShapeOptions and differ only in the mode
                // argument, 2 here and 4 for Drip Effect.
                activity.showShapeOptions(context, editorState, 2);
                break;
            case "Drip Effect":
                activity.showShapeOptions(context, editorState, 4);
                break;
            case "Crop":
                // The three-part guard requires editor state, a selected view and an ImageView
                // found inside that view; with no selection, or a selection without an image, the
                // tap does nothing. Adjust, Blur, Flip V and Flip H use the same guard.
                if (editorState != null && ((EditableLayer) editorState).getSelectedView() != null
                        && ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView()) != null) {
                    // Assumes the image's drawable is a BitmapDrawable; its bitmap is written out
                    // through getImageUri, and the resulting Uri is what startCrop receives.
                    Bitmap bitmap2 = ((BitmapDrawable) ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView()).getDrawable()).getBitmap();
                    Uri saveTempBitmapUri2 = activity.getImageUri(context, bitmap2);
                    String filePath = UriHelper.getPath(context, saveTempBitmapUri2);
                    System.out.println("uuuuuuuuuuri01--=" + saveTempBitmapUri2 + ":" + saveTempBitmapUri2.getPath() + "::" + filePath);
                    activity.startCrop(context, saveTempBitmapUri2);
                }
                break;
            case "Adjust":
                if (editorState != null && ((EditableLayer) editorState).getSelectedView() != null
                        && ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView()) != null) {
                    activity.showAdjustOptions(context, editorState);
                }
                break;
            case "Blur":
                if (editorState != null && ((EditableLayer) editorState).getSelectedView() != null
                        && ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView()) != null) {
                    // Mode 2 is used here behind the selection guard, while Blur Bg passes 4 with
                    // no guard, so that entry runs with nothing selected.
                    activity.showBlurOptions(context, editorState, 2);
                }
                break;
            case "Resize":
                // Each tap builds a new bottom sheet, so nothing from an earlier Resize sheet is
                // reused.
                BottomSheetDialog dialogBase = BottomSheetUtils.createBottomSheet(context, R.layout.dialog_layout_bg_resize, true, true);
                Window resizeWindow = WindowStyler.applyWindowStyle(dialogBase, -1, -2, android.R.color.transparent, Gravity.BOTTOM);
                // Clearing FLAG_DIM_BEHIND keeps the editor behind the sheet undimmed while ratios
                // are tried.
                resizeWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ImageView closeBtn2 = (ImageView) dialogBase.findViewById(R.id.closeBtn);
                ImageView d3BtnClick2 = (ImageView) dialogBase.findViewById(R.id.doneBtn);
                // The card's size is recorded when the sheet opens; before layout, getWidth and
                // getHeight return 0.
                activity.baseWidth = activity.cardImage.getWidth();
                activity.baseHeight = activity.cardImage.getHeight();
                RecyclerView rcv2 = (RecyclerView) dialogBase.findViewById(R.id.recyclerView);
                ArrayList<BackgroundOption> arrayList2 = new ArrayList<>();
                // The raw resource is copied into a string 1024 chars at a time as UTF-8, because
                // JSONObject is built from the whole text at once.
                Writer writer = new StringWriter();
                InputStream raw = context.getResources().openRawResource(R.raw.edit_options_data);
                char[] buffer = new char[1024];
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(raw, StandardCharsets.UTF_8));
                    int read;
                    while ((read = reader.read(buffer)) != -1) {
                        writer.write(buffer, 0, read);
                    }
                } catch (Exception eE2) {
                    eE2.printStackTrace();
                } finally {
                    // The stream is closed in finally so it is released even when reading fails.
                    try {
                        raw.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                try {
                    JSONObject jSONObject2 = new JSONObject(writer.toString());
                    // getJSONArray throws JSONException when the ResizeBg key is missing, which
                    // leaves the option list empty.
                    JSONArray jSONArray = jSONObject2.getJSONArray("ResizeBg");
                    for (int i = 0; i < jSONArray.length(); i++) {
                        BackgroundOption backgroundOption = new BackgroundOption();
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        backgroundOption.title = jSONObject.getString("title");
                        backgroundOption.iconPath = jSONObject.getString("iconPath");
                        // read but not stored
                        jSONObject.getInt("widthRatio");
                        jSONObject.getInt("heightRatio");
                        // Any missing or mistyped key in these reads, stored or not, throws
                        // JSONException and stops the loop; options added before that stay in the
                        // list.
                        backgroundOption.styleType = jSONObject.getInt("styleType");
                        jSONObject.getBoolean("isSelected");
                        arrayList2.add(backgroundOption);
                    }
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }
                // The list given to the adapter is the same list handed to
                // AspectRatioLayoutListener, together with the editor view and the card image.
                BackgroundAdapter backgroundAdapter = new BackgroundAdapter(context, arrayList2, new AspectRatioLayoutListener(activity, arrayList2, activity.photoEditorView, activity.cardImage));
                // findViewById returns null when the layout lacks the id, so each view is checked
                // before use.
                if (rcv2 != null) {
                    rcv2.setAdapter(backgroundAdapter);
                }
                if (closeBtn2 != null) {
                    // Close and done get different listeners here: DismissOrHideListener with mode
                    // 0, and DismissSheetClickListener3.
                    closeBtn2.setOnClickListener(new DismissOrHideListener(dialogBase, 0));
                }
                if (d3BtnClick2 != null) {
                    d3BtnClick2.setOnClickListener(new DismissSheetClickListener3(dialogBase));
                }
                // show is skipped only if createBottomSheet already displayed the sheet.
                if (!dialogBase.isShowing()) {
                    dialogBase.show();
                    break;
                }
                break;
            case "Blur Bg":
                activity.showBlurOptions(context, editorState, 4);
                break;
            case "Color":
                activity.showColorOptions(context, editorState);
                break;
            case "Replace":
                // Replace opens the same picker as Add Image, with request code 999 instead of
                // 100.
                activity.openImagePicker(context, 999);
                break;
            case "Stickers":
                // Stickers, Typography, Slogans and Ribbons all go through showAssetOptions with
                // asset codes 2, 4, 8 and 6. Only Stickers and Typography pass the label field;
                // the other two pass fixed labels.
                activity.showAssetOptions(context, 2, label, editorState, activity.editorListener, activity.optionsAdapter);
                break;
            case "Typography":
                activity.showAssetOptions(context, 4, label, editorState, activity.editorListener, activity.optionsAdapter);
                break;
            case "Frame":
                String categoryName = activity.categoryName;
                // With no category name, the Frame entry does nothing.
                if (categoryName != null) {
                    activity.showFrameOptions(context, categoryName, index, activity.cardImage, activity.photoEditorView);
                    break;
                }
                break;
            case "Slogans":
                activity.showAssetOptions(context, 8, "pti", editorState, activity.editorListener, activity.optionsAdapter);
                break;
            case "Ribbons":
                activity.showAssetOptions(context, 6, "", editorState, activity.editorListener, activity.optionsAdapter);
                break;
            case "Background":
                activity.showOptionsPanel(context, activity.optionsAdapter, "Background");
                break;
            case "Size":
                // Needs editorState to be a non-null EditableLayer, since it is cast and used
                // without a null test, and needs context to be a MainActivity for the cast below.
                if (((EditableLayer) editorState).getSelectedView() != null
                        && ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView()) != null) {
                    ImageView imageView20 = ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView());
                    if (imageView20 != null) {
                        ((MainActivity) context).showSizeOptions(context, imageView20);
                    }
                }
                break;
            case "Blend":
                // Same preconditions as Size: a non-null EditableLayer state and a MainActivity
                // context.
                if (((EditableLayer) editorState).getSelectedView() != null
                        && ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView()) != null) {
                    ImageView imageView21 = ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView());
                    if (imageView21 != null) {
                        ((MainActivity) context).showBlendOptions(context, imageView21);
                    }
                }
                break;
            case "Neon":
                // Neon, Shadow, Stroke and Text Bg hand the editor state straight to their panels
                // without checking the selection here.
                activity.showNeonOptions(context, editorState);
                break;
            case "Shadow":
                activity.showShadowOptions(context, editorState);
                break;
            case "Stroke":
                activity.showStrokeOptions(context, editorState);
                break;
            case "Text Bg":
                activity.showTextBackgroundOptions(context, editorState);
                break;
            case "Fonts":
                // Fonts and Format both start from activity.defaultText; Fonts also receives the
                // activity's font list.
                activity.showFontOptions(context, activity.defaultText, editorState, activity.fontList);
                break;
            case "Format":
                activity.showFormatOptions(context, activity.defaultText, editorState);
                break;
            case "Remove":
                // Removal needs the editor view and a selected view that contains an ImageView. It
                // removes the whole selected view from photoEditorView, not only the inner image.
                if (activity.photoEditorView != null) {
                    if (((EditableLayer) editorState).getSelectedView() != null
                            && ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView()) != null
                            && ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView()) != null) {
                        activity.photoEditorView.removeView(((EditableLayer) editorState).getSelectedView());
                    }
                }
                break;
            case "Flip V":
                if (editorState != null && ((EditableLayer) editorState).getSelectedView() != null
                        && ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView()) != null) {
                    ImageView imageView22 = ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView());
                    if (imageView22 != null) {
                        Bitmap bitmap5 = ((BitmapDrawable) imageView22.getDrawable()).getBitmap();
                        // The flipped bitmap replaces the image's content; the two flag arguments
                        // are swapped between Flip V (false, true) and Flip H (true, false).
                        Bitmap flipBitmap3 = ((MainActivity) context).flipBitmap(bitmap5, false, true);
                        imageView22.setImageBitmap(flipBitmap3);
                    }
                }
                break;
            case "Flip H":
                if (editorState != null && ((EditableLayer) editorState).getSelectedView() != null
                        && ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView()) != null) {
                    ImageView imageView23 = ((EditableLayer) editorState).findImageView(((EditableLayer) editorState).getSelectedView());
                    if (imageView23 != null) {
                        Bitmap bitmap6 = ((BitmapDrawable) imageView23.getDrawable()).getBitmap();
                        Bitmap flipBitmap4 = ((MainActivity) context).flipBitmap(bitmap6, true, false);
                        imageView23.setImageBitmap(flipBitmap4);
                    }
                }
                break;
            case "Replace Bg":
                // Built like the Resize sheet, but filled from loadCategoryItems with a fixed
                // category, and picks are handled by AssetPickListener2.
                BottomSheetDialog dialogBase3 = BottomSheetUtils.createBottomSheet(context, R.layout.dialog_layout_change_bg, true, true);
                Window replaceBgWindow = WindowStyler.applyWindowStyle(dialogBase3, -1, -2, android.R.color.transparent, Gravity.BOTTOM);
                replaceBgWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ImageView closeBtn3 = (ImageView) dialogBase3.findViewById(R.id.closeBtn);
                ImageView d3BtnClick3 = (ImageView) dialogBase3.findViewById(R.id.doneBtn);
                RecyclerView rcv3 = (RecyclerView) dialogBase3.findViewById(R.id.recyclerView);
                ArrayList<AssetItem> arrayList3 = activity.loadCategoryItems(context, "Pakistan Tehreek Insaf");
                BackgroundAdapter2 freestyleAdapter2 = new BackgroundAdapter2(context, arrayList3, new AssetPickListener2(activity, arrayList3, activity.cardImage, context, activity.photoEditorView));
                if (rcv3 != null) {
                    rcv3.setAdapter(freestyleAdapter2);
                }
                if (closeBtn3 != null) {
                    // Here close uses DismissSheetClickListener and done uses
                    // DismissSheetModeListener with mode 1.
                    closeBtn3.setOnClickListener(new DismissSheetClickListener(dialogBase3));
                }
                if (d3BtnClick3 != null) {
                    d3BtnClick3.setOnClickListener(new DismissSheetModeListener(dialogBase3, 1));
                }
                if (!dialogBase3.isShowing()) {
                    dialogBase3.show();
                    break;
                }
                break;
            case "Lock":
                // true ^ isEnabled() is the negation of isEnabled(), so each tap toggles the
                // selected view between enabled and disabled. The selection is then cleared even
                // if none was set, which needs editorState to be a non-null EditableLayer.
                if (((EditableLayer) editorState).getSelectedView() != null) {
                    ((EditableLayer) editorState).getSelectedView().setEnabled(true ^ ((EditableLayer) editorState).getSelectedView().isEnabled());
                }
                ((EditableLayer) editorState).selectionHelper.clearSelection();
                activity.showOptionsPanel(context, activity.optionsAdapter, "freeStyle");
                // The same message is shown whichever way the toggle went.
                activity.showMessage("View Locked", context);
                break;
            // Names with no case fall through here and do nothing.
            default:
                break;
        }
    }
}
