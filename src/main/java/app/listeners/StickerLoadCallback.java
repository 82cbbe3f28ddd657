package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bratero.politicalframes.MainActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import editor.LayerSelectionListener;
import editor.ViewType;
import editor.LayerTouchListener;
import editor.StickerView;
import layers.EditableLayer;
import layers.FilterState;

/**
 * Load target for a sticker bitmap: adds the bitmap as a new sticker layer and dismisses the
 * options sheet.
 */
public class StickerLoadCallback extends CustomTarget {
    public final LayerSelectionListener stickerHost;
    public final FilterState target;
    public final BottomSheetDialog sheet;

    public StickerLoadCallback(MainActivity mainActivity, LayerSelectionListener editorState, FilterState filterState, BottomSheetDialog dialog) {
        this.stickerHost = editorState;
        this.target = filterState;
        this.sheet = dialog;
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        // The loaded resource must be a Bitmap, which the request's asBitmap() step is expected to
        // produce; any other type throws here.
        Bitmap bitmap = (Bitmap) obj;
        // The host is told a sticker view is added before the layer itself is built and attached.
        this.stickerHost.onEditorItemSelected(true, ViewType.STICKER, null);
        FilterState filter = this.target;
        LayerSelectionListener editorState = this.stickerHost;
        // target must be an EditableLayer; a null target throws below when createTouchListener is called.
        EditableLayer layer = (EditableLayer) filter;
        LayerTouchListener touchListener = layer.createTouchListener(true);
        StickerView imageLayer = new StickerView(layer.rootView, touchListener, layer.viewManager, layer.layerState, editorState);
        // The layer's current type and selection listener are set before addLayer, so the layer already
        // carries them when the sticker is attached.
        layer.currentType = ViewType.STICKER;
        layer.selectionListener = editorState;
        imageLayer.imageView.setImageBitmap(bitmap);
        layer.addLayer(imageLayer);
        // The sheet is dismissed only when a load succeeds; a failed load leaves it open.
        this.sheet.dismiss();
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
