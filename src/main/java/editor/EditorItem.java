package editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.za.bannermaker.flexmaker.postermaker.R;

import app.ui.listeners.BackOrRemoveClickListener;

/**
 * One layer on the editor: its view (inflated from a layer layout with a border frame and a close
 * control), the manager that added it and the callback told when it is selected.
 */
public class EditorItem {
    public final EditorViewManager manager;
    public final View view;
    public final View rootView;
    public final ViewGroup parentLayout;
    public final LayerSelectionListener selectionListener;
    public final ViewType type;

    public EditorItem(ViewGroup parentLayout, LayerTouchListener touchListener, EditorViewManager manager,
                      LayerSelectionListener selectionListener, int layoutId, ViewType type) {
        this.parentLayout = parentLayout;
        this.manager = manager;
        this.selectionListener = selectionListener;
        this.type = type;
        // attachToRoot is false: the parent only resolves layout params and theme, and the manager
        // adds the view later with its own params.
        this.rootView = LayoutInflater.from(parentLayout.getContext()).inflate(layoutId, parentLayout, false);
        // view and rootView are the same object.
        this.view = rootView;
        // The tag lets SelectionHelper, undo and redo find the item from the bare View.
        rootView.setTag(this);
        View close = rootView.findViewById(R.id.imgPhotoEditorClose);
        // A layout without a close control gets no close listener.
        if (close != null) {
            close.setOnClickListener(new BackOrRemoveClickListener(this, 1));
        }
        if (touchListener != null) {
            // The listener is bound to this item. It holds one item, so each layer needs its own
            // listener.
            touchListener.item = this;
            rootView.setOnTouchListener(touchListener);
        }
    }

    public ViewType getViewType() {
        return type;
    }

    /** Shows or hides the border and the close control. */
    public void showSelection(boolean selected) {
        View border = rootView.findViewById(R.id.frmBorder);
        if (border != null) {
            // 0 clears the border background.
            border.setBackgroundResource(selected ? R.drawable.layer_border : 0);
        }
        View close = rootView.findViewById(R.id.imgPhotoEditorClose);
        if (close != null) {
            // GONE, so the hidden control takes no space.
            close.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }
}
