/*
 * Dispatches option names from the edit-frame toolbar either to EditFrameActivity panels or to
 * direct edits on the layer's selected view. Most image branches cast layerItem to EditableLayer
 * and look up the selected view's image view first; they do nothing when no view is selected or it
 * holds no image. Size, Blend and the two flips cast host to MainActivity, so host must be that
 * activity for them. The editor field is used only to open the image picker, while activity drives
 * every other panel.
 */
package app.ui.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bratero.politicalframes.Activities.EditFrameActivity;
import com.bratero.politicalframes.MainActivity;
import com.za.bannermaker.flexmaker.postermaker.R;

import callbacks.OptionClickListener;
import models.OptionItem;
import layers.EditableLayer;
import layers.FilterState;
import editor.ViewType;
import editor.TextStyle;
import storage.UriHelper;

/**
 * Routes toolbar option clicks from the edit-frame card to the appropriate
 * {@link EditFrameActivity} handler (e.g., add text, add image, apply effects, lock, etc.).
 */
public final class ToolSelectListener implements OptionClickListener {
    public final EditFrameActivity activity;
    /**
     * layerItem is typed as FilterState, but every edit treats it as an EditableLayer. Some
     * branches test it for null; Size, Remove, Blend, Lock and Add Text use it directly, so it
     * must be set for those.
     */
    public final FilterState layerItem;
    public final Activity host;
    public final EditFrameActivity editor;
    /**
     * mode is passed as the category string for the Typography and Stickers asset panels.
     */
    public final String mode;
    /**
     * position is forwarded only to the Frame panel.
     */
    public final int position;

    public ToolSelectListener(
            EditFrameActivity activity,
            FilterState layerItem,
            Activity host,
            EditFrameActivity editor,
            String mode,
            int position) {
        this.activity = activity;
        this.layerItem = layerItem;
        this.host = host;
        this.editor = editor;
        this.mode = mode;
        this.position = position;
    }

    @Override
    public final void onOptionSelected(OptionItem optionItem) {
        // Matching is on the exact option name, case and spaces included. An unknown name falls to
        // the empty default and changes nothing.
        switch (optionItem.name) {
            case "back":
                // The panel to return to depends on textValue: "freeStyle" brings back the
                // free-style options, and any other value brings back the main category list.
                String category = "mainCat";
                if (activity.textValue.equals("freeStyle")) {
                    category = "freeStyle";
                }
                // For a user image, going back toggles the selected view's clicked flag and clears
                // its background resource. It also restores the card image to full opacity.
                if (activity.selectedType == ViewType.USER_IMAGE) {
                    if (activity.selectedImageView != null) {
                        activity.selectedImageView.setClicked(!activity.selectedImageView.clicked);
                        activity.selectedImageView.setBackgroundResource(0);
                        System.out.println("kkkkkkkkkkkkkkkkooll01--" + activity.selectedImageView.clicked);
                    }
                    if (activity.cardImageView != null) {
                        activity.cardImageView.setAlpha(1f);
                    }
                }
                // Clearing the layer's selection before the panel is shown leaves no view marked
                // as selected.
                if (layerItem != null) {
                    ((EditableLayer) layerItem).selectionHelper.clearSelection();
                }
                activity.showOptionsPanel(host, activity.mainCatAdapter, category);
                break;
            case "Replace":
                // The request code 997 is what separates a replace result from an add result (100)
                // when the picked image returns.
                editor.openImagePicker(host, 997);
                break;
            // Size and Blend open their panels only when there is a selected view and an image
            // view can be found inside it; that image view is what the panel receives.
            case "Size":
                if (((EditableLayer) layerItem).getSelectedView() != null && ((EditableLayer) layerItem).findImageView(((EditableLayer) layerItem).getSelectedView()) != null) {
                    ImageView imageView = ((EditableLayer) layerItem).findImageView(((EditableLayer) layerItem).getSelectedView());
                    if (imageView != null) {
                        ((MainActivity) host).showSizeOptions(host, imageView);
                    }
                }
                break;
            case "Remove":
                // Remove detaches the whole selected view, not only its inner image view, from
                // photoEditorView.
                if (activity.photoEditorView != null && ((EditableLayer) layerItem).getSelectedView() != null && ((EditableLayer) layerItem).findImageView(((EditableLayer) layerItem).getSelectedView()) != null) {
                    if (((EditableLayer) layerItem).findImageView(((EditableLayer) layerItem).getSelectedView()) != null) {
                        activity.photoEditorView.removeView(((EditableLayer) layerItem).getSelectedView());
                    }
                }
                break;
            case "Blend":
                if (((EditableLayer) layerItem).getSelectedView() != null && ((EditableLayer) layerItem).findImageView(((EditableLayer) layerItem).getSelectedView()) != null) {
                    ImageView imageView = ((EditableLayer) layerItem).findImageView(((EditableLayer) layerItem).getSelectedView());
                    if (imageView != null) {
                        ((MainActivity) host).showBlendOptions(host, imageView);
                    }
                }
                break;
            case "Adjust":
                // Adjust requires a filter image view rather than a plain image view, and it
                // passes the whole layer to the panel.
                if (layerItem != null && ((EditableLayer) layerItem).getSelectedView() != null && ((EditableLayer) layerItem).findFilterImageView(((EditableLayer) layerItem).getSelectedView()) != null) {
                    activity.showAdjustOptions(host, layerItem);
                }
                break;
            case "Frame":
                // The frame panel gets catName and position along with the card image and editor
                // view. It is skipped while catName is null.
                if (activity.catName != null) {
                    activity.showFrameOptions(host, activity.catName, position, activity.cardImageView, activity.photoEditorView);
                }
                break;
            case "Shape":
                // Shape and Drip Effect open the same panel and differ only in the integer passed:
                // 2 for Shape, 4 for Drip Effect.
                activity.showShapeOptions(host, layerItem, 2);
                break;
            case "Drip Effect":
                activity.showShapeOptions(host, layerItem, 4);
                break;
            case "Lock":
                // Lock toggles isEnabled, so a second press on the same view enables it again. In
                // both cases the selection is cleared, the main panel returns and the same message
                // is shown.
                if (((EditableLayer) layerItem).getSelectedView() != null) {
                    ((EditableLayer) layerItem).getSelectedView().setEnabled(!((EditableLayer) layerItem).getSelectedView().isEnabled());
                }
                ((EditableLayer) layerItem).selectionHelper.clearSelection();
                activity.showOptionsPanel(host, activity.mainCatAdapter, "mainCat");
                activity.showMessage("View Locked", host);
                break;
            case "Format":
                // Format and Fonts both receive placeholderText; Fonts also receives the
                // activity's fontList.
                activity.showFormatOptions(host, activity.placeholderText, layerItem);
                break;
            case "Fonts":
                activity.showFontOptions(host, activity.placeholderText, layerItem, activity.fontList);
                break;
            case "Add Text":
                // New text starts black and is added to the layer with the activity's listener,
                // after which the Text panel is shown.
                TextStyle textStyle = new TextStyle();
                textStyle.setTextColor(host.getResources().getColor(R.color.black));
                ((EditableLayer) layerItem).addText("click & hold to edit text", textStyle, activity.listener);
                activity.showOptionsPanel(host, activity.mainCatAdapter, "Text");
                break;
            case "Add Image":
                // Request code 100 marks an add-image result, distinct from 997 for "Replace".
                editor.openImagePicker(host, 100);
                break;
            case "Text Bg":
                activity.showTextBackgroundOptions(host, layerItem);
                break;
            case "Shadow":
                activity.showShadowOptions(host, layerItem);
                break;
            case "Stroke":
                activity.showStrokeOptions(host, layerItem);
                break;
            case "Neon":
                activity.showNeonOptions(host, layerItem);
                break;
            case "Color":
                activity.showColorOptions(host, layerItem);
                break;
            case "Flip H":
                if (layerItem != null && ((EditableLayer) layerItem).getSelectedView() != null && ((EditableLayer) layerItem).findImageView(((EditableLayer) layerItem).getSelectedView()) != null) {
                    ImageView imageView = ((EditableLayer) layerItem).findImageView(((EditableLayer) layerItem).getSelectedView());
                    if (imageView != null) {
                        // The flip reads the bitmap from the image view's drawable, which must be
                        // a BitmapDrawable or the cast throws. flipBitmap's flags (true, false)
                        // give a horizontal flip, and the result replaces the displayed image.
                        Bitmap bit = ((BitmapDrawable) (imageView.getDrawable())).getBitmap();
                        Bitmap flipped = ((MainActivity) host).flipBitmap(bit, true, false);
                        imageView.setImageBitmap(flipped);
                    }
                }
                break;
            case "Flip V":
                if (layerItem != null && ((EditableLayer) layerItem).getSelectedView() != null && ((EditableLayer) layerItem).findImageView(((EditableLayer) layerItem).getSelectedView()) != null) {
                    ImageView imageView = ((EditableLayer) layerItem).findImageView(((EditableLayer) layerItem).getSelectedView());
                    if (imageView != null) {
                        Bitmap bit = ((BitmapDrawable) (imageView.getDrawable())).getBitmap();
                        // The flags (false, true) give the vertical flip; otherwise this mirrors
                        // Flip H.
                        Bitmap flipped = ((MainActivity) host).flipBitmap(bit, false, true);
                        imageView.setImageBitmap(flipped);
                    }
                }
                break;
            case "Slogans":
                // Slogans, Ribbons, Typography and Stickers share showAssetOptions and differ by
                // the integer and category string. Slogans uses 8 with a fixed category, Ribbons
                // 6, Typography 4 with mode, and Stickers 2 with mode.
                activity.showAssetOptions(host, 8, "pti", layerItem, activity.listener, activity.mainCatAdapter);
                break;
            case "Background":
                activity.showOptionsPanel(host, activity.mainCatAdapter, "Background");
                break;
            case "Ribbons":
                activity.showAssetOptions(host, 6, "", layerItem, activity.listener, activity.mainCatAdapter);
                break;
            case "Typography":
                activity.showAssetOptions(host, 4, mode, layerItem, activity.listener, activity.mainCatAdapter);
                break;
            case "Blur Bg":
                // Blur Bg opens the blur panel with 4, while Blur on a selected filter image uses
                // 2.
                activity.showBlurOptions(host, layerItem, 4);
                break;
            case "Blur":
                // When the layer's current type is USER_IMAGE, this branch only logs whether an
                // image view is selected. The blur panel therefore opens only for other types that
                // have a filter image view.
                if (layerItem != null && ((EditableLayer) layerItem).currentType == ViewType.USER_IMAGE) {
                    if (activity.selectedImageView != null) {
                        System.out.println("ccccccccccccccccccxx4441-=");
                    } else {
                        System.out.println("ccccccccccccccccccxx4442-=");
                    }
                } else if (layerItem != null && ((EditableLayer) layerItem).getSelectedView() != null && ((EditableLayer) layerItem).findFilterImageView(((EditableLayer) layerItem).getSelectedView()) != null) {
                    activity.showBlurOptions(host, layerItem, 2);
                }
                break;
            case "Crop":
                if (layerItem != null && ((EditableLayer) layerItem).getSelectedView() != null && ((EditableLayer) layerItem).findFilterImageView(((EditableLayer) layerItem).getSelectedView()) != null) {
                    // Crop turns the filter image's bitmap into a Uri via getImageUri and hands
                    // that Uri to startCrop; the resolved file path is only logged. The drawable
                    // must be a BitmapDrawable or the cast throws.
                    ImageView imageView = ((EditableLayer) layerItem).findFilterImageView(((EditableLayer) layerItem).getSelectedView());
                    BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                    Bitmap bitmap = drawable.getBitmap();
                    Uri tempUri = activity.getImageUri(host, bitmap);
                    String pathName = UriHelper.getPath(host, tempUri);
                    System.out.println("uuuuuuuuuuri01--=" + tempUri + ":" + tempUri.getPath() + "::" + pathName);
                    activity.startCrop(host, tempUri);
                }
                break;
            case "Stickers":
                System.out.println("nnnnnnnnnoius-1-=" + mode + " : " + activity.catName);
                activity.showAssetOptions(host, 2, mode, layerItem, activity.listener, activity.mainCatAdapter);
                break;
            default:
                break;
        }
    }
}
