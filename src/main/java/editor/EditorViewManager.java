/*
 * Keeps the parent ViewGroup and the shared LayerState in step. Each added layer goes into the
 * group and is appended to addedViews. Undo moves the newest one from that list onto the redo
 * stack, and redo moves it back. The callback, when set, hears each change with the layer's type
 * and the layer count after the change.
 */
package editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Adds layers to the editor view and takes them away again for undo and redo.
 */
public class EditorViewManager {
    public final ViewGroup parentView;
    public final LayerState viewState;
    public EditorListener callback;

    public EditorViewManager(ViewGroup parentView, LayerState viewState) {
        this.parentView = parentView;
        this.viewState = viewState;
    }

    public void addView(EditorItem item) {
        View view = item.rootView;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // New layers start centred in the parent at their own content size.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(view, params);
        // The count is read after appending, so the first layer reports 1.
        viewState.addAddedView(view);
        if (callback != null) {
            callback.onLayerAdded(item.getViewType(), viewState.getAddedViewCount());
        }
    }

    /** Takes the last added layer away; false when there was none. */
    public boolean undoView() {
        if (viewState.addedViews.isEmpty()) {
            return false;
        }
        // The list is used as a stack: with A then B added, undo removes B first.
        View view = viewState.addedViews.remove(viewState.addedViews.size() - 1);
        parentView.removeView(view);
        viewState.addRemovedView(view);
        // LayerState is shared, so a selection that points at the removed view is cleared here.
        if (view == viewState.selectedView) {
            viewState.selectedView = null;
        }
        // The tag is the EditorItem that its constructor set; a view without one is removed
        // silently.
        if (callback != null && view.getTag() instanceof EditorItem) {
            callback.onLayerRemoved(((EditorItem) view.getTag()).getViewType(), viewState.getAddedViewCount());
        }
        return true;
    }

    /** Puts back the last layer undo took away; false when there was none. */
    public boolean redoView() {
        if (viewState.redoViews.isEmpty()) {
            return false;
        }
        View view = viewState.redoViews.pop();
        // The view keeps the centred params from its first addView and goes back on top of the
        // other children.
        parentView.addView(view);
        viewState.addAddedView(view);
        if (callback != null && view.getTag() instanceof EditorItem) {
            callback.onLayerAdded(((EditorItem) view.getTag()).getViewType(), viewState.getAddedViewCount());
        }
        return true;
    }
}
