/*
 * Handles a tap on a sticker list entry. The entry is loaded as a Bitmap with Glide into a
 * StickerLoadCallback built from the activity, the layer selection listener, the FilterState
 * target and the bottom sheet. The options panel is then shown under the fixed key "stickerOpt"
 * right after the request starts, without waiting for the load. When the bitmap arrives,
 * StickerLoadCallback adds it as a sticker layer and dismisses the sheet.
 */
package app.listeners;

import android.app.Activity;

import com.bratero.politicalframes.MainActivity;

import app.ui.OptionsAdapter;
import editor.LayerSelectionListener;
import layers.FilterState;
import callbacks.ItemClickCallback;

import java.util.List;
import java.util.Objects;

public final class StickerLoadListener implements ItemClickCallback {
    public final MainActivity mainActivity;
    public final List stickers;
    public final Activity activity;
    public final LayerSelectionListener stickerHost;
    /**
     * Passed unchanged to StickerLoadCallback, which casts it to EditableLayer and adds the
     * sticker to it; it must not be null.
     */
    public final FilterState textTarget;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final OptionsAdapter optionsPanel;

    @Override
    public final void onItemClick(int i) {
        MainActivity mainActivity2 = this.mainActivity;
        List list = this.stickers;
        Activity activity2 = this.activity;
        LayerSelectionListener editorState = this.stickerHost;
        FilterState filterState = this.textTarget;
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = this.sheet;
        OptionsAdapter optionsAdapter = this.optionsPanel;
        // Throws NullPointerException when no activity was supplied, before any load starts.
        Objects.requireNonNull(mainActivity2);
        // Each entry must be a String that Glide can load; a non-String entry throws
        // ClassCastException, and an out-of-range position makes List.get throw.
        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(activity2).asBitmap().load((String) list.get(i));
        request.into(new StickerLoadCallback(mainActivity2, editorState, filterState, dialog));
        // Runs on the same click as the load request, so the panel opens regardless of whether the
        // load succeeds.
        mainActivity2.showOptionsPanel(activity2, optionsAdapter, "stickerOpt");
    }

    public StickerLoadListener(MainActivity mainActivity2, List list, Activity activity2, LayerSelectionListener editorState, FilterState filterState, com.google.android.material.bottomsheet.BottomSheetDialog dialog, OptionsAdapter optionsAdapter) {
        this.mainActivity = mainActivity2;
        this.stickers = list;
        this.activity = activity2;
        this.stickerHost = editorState;
        this.textTarget = filterState;
        this.sheet = dialog;
        this.optionsPanel = optionsAdapter;
    }
}
