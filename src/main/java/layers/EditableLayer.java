package layers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bratero.politicalframes.Editor.CusShapeFrameLayout;
import com.bratero.politicalframes.Editor.MagicZTextView;
import com.bratero.politicalframes.Editor.PhotoEditorView;
import com.za.bannermaker.flexmaker.postermaker.R;

import editing.DrawingView;
import editor.EditorItem;
import editor.EditorListener;
import editor.LayerSelectionListener;
import editor.EditorViewManager;
import editor.ViewType;
import editor.LayerTouchListener;
import editor.LayerState;
import editor.SelectionHelper;
import editor.TextStyle;

/**
 * The photo editor: holds the layers (text, user image, sticker) added to a PhotoEditorView,
 * selects a layer when it is tapped and reports it to the layer's {@link LayerSelectionListener},
 * undoes and redoes additions, and deselects when the source image is tapped.
 */
public class EditableLayer implements FilterState {
    public final Context context;
    public final PhotoEditorView rootView;
    public final LayerState layerState;
    /** Adds and removes the layers. */
    public final EditorViewManager viewManager;
    /** The brush view of the PhotoEditorView; it is never shown. */
    public final DrawingView drawingView;
    public final SelectionHelper selectionHelper;

    /** Told of edits of a text layer, of touches and of added and removed layers. */
    public EditorListener listener;
    /** Told when a layer is selected or deselected. */
    public LayerSelectionListener selectionListener;
    /** Type of the layer added or selected last; deselecting keeps it. */
    public ViewType currentType;

    /**
     * The source's touch listener does not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public EditableLayer(FilterState.Builder builder) {
        this.context = builder.context;
        this.rootView = builder.parentView;
        this.layerState = new LayerState();
        // The manager and selection helper share one LayerState, so undo, redo and selection see
        // the same layers.
        this.viewManager = new EditorViewManager(rootView, layerState);
        this.drawingView = rootView.getDrawingView();
        this.selectionHelper = new SelectionHelper(rootView, layerState);
        GestureDetector sourceGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                clearSelection();
                return true;
            }
        });
        // The editor listener sees every event of the source image before the tap detector does.
        rootView.getSource().setOnTouchListener((view, event) -> {
            if (listener != null) {
                listener.onEditorTouch(event);
            }
            return sourceGestures.onTouchEvent(event);
        });
    }

    /** A tap on the background: deselects and tells the selection callback. */
    public void clearSelection() {
        // With nothing selected, no deselect callback is made, so listeners are not told twice.
        if (getSelectedView() == null) {
            return;
        }
        selectionHelper.clearSelection();
        if (selectionListener != null) {
            // currentType is kept from the last add or selection, so the callback gets that
            // layer's type.
            selectionListener.onEditorItemSelected(false, currentType, null);
        }
    }

    /** Touch handling for a new layer. */
    public LayerTouchListener createTouchListener(boolean pinchScalable) {
        return new LayerTouchListener(this, pinchScalable);
    }

    /** Adds a layer and makes it the selected one. */
    public void addLayer(EditorItem item) {
        // Clearing first means only the new layer shows its border.
        selectionHelper.clearSelection();
        viewManager.addView(item);
        item.showSelection(true);
        // A new layer is selected without calling the selection listener. Callers set currentType
        // and selectionListener beforehand.
        layerState.selectedView = item.rootView;
    }

    /** Makes a layer the selected one and tells its selection callback. */
    public void select(EditorItem item) {
        selectionHelper.clearSelection();
        item.showSelection(true);
        layerState.selectedView = item.rootView;
        currentType = item.getViewType();
        // The tapped layer's listener becomes the editor's, so a later background tap reports to
        // it. A layer without one leaves the previous listener in place.
        if (item.selectionListener != null) {
            selectionListener = item.selectionListener;
            item.selectionListener.onEditorItemSelected(true, item.getViewType(), item.rootView);
        }
    }

    public void addText(String text, TextStyle style, LayerSelectionListener state) {
        // Text layers can be pinch-scaled and rotated.
        LayerTouchListener touchListener = createTouchListener(true);
        EditorItem item = new EditorItem(rootView, touchListener, viewManager, state, R.layout.layer_text, ViewType.TEXT);
        MagicZTextView textView = getTextView(item.rootView);
        textView.setText(text);
        if (style != null) {
            style.applyStyle(textView);
        }
        currentType = ViewType.TEXT;
        // These are set before addLayer, which sets neither.
        selectionListener = state;
        addLayer(item);
    }

    /** Adds a user image, masked by the given drawable when there is one. */
    public void addImage(Bitmap bitmap, Drawable mask, LayerSelectionListener state) {
        LayerTouchListener touchListener = createTouchListener(true);
        EditorItem item = new EditorItem(rootView, touchListener, viewManager, state, R.layout.layer_user_image, ViewType.USER_IMAGE);
        // The bitmap goes into the image inside the masked frame, so the mask applies to it.
        findFilterImageView(item.rootView).setImageBitmap(bitmap);
        if (mask != null) {
            ((CusShapeFrameLayout) item.rootView.findViewById(R.id.maskedFrameLayout)).setMaskDrawable(mask);
        }
        currentType = ViewType.USER_IMAGE;
        selectionListener = state;
        addLayer(item);
    }

    /** The selected layer's view, or null. */
    public View getSelectedView() {
        return layerState.selectedView;
    }

    /** The text of a text layer, or null for other layers. */
    public MagicZTextView getTextView(View layer) {
        // This returns null for a null layer or a layer without a text view.
        return layer == null ? null : layer.findViewById(R.id.tvPhotoEditorText);
    }

    /** The image of a user-image or sticker layer, or null for a text layer. */
    public ImageView findImageView(View layer) {
        return layer == null ? null : layer.findViewById(R.id.imgPhotoEditorImage);
    }

    /** The masked image of a user-image or sticker layer, or null for a text layer. */
    public ImageView findFilterImageView(View layer) {
        View masked = layer == null ? null : layer.findViewById(R.id.maskedFrameLayout);
        // This returns null when the layer or its masked frame is missing.
        return masked == null ? null : masked.findViewById(R.id.imgPhotoEditorImage);
    }

    @Override
    public boolean undo() {
        // Only additions are undone and redone.
        return viewManager.undoView();
    }

    @Override
    public boolean redo() {
        return viewManager.redoView();
    }
}
