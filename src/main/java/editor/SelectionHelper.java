package editor;

import android.view.View;
import android.view.ViewGroup;

/**
 * Hides the border and close control of every layer and forgets the selected one.
 */
public class SelectionHelper {
    public final ViewGroup parentView;
    public final LayerState viewState;

    public SelectionHelper(ViewGroup parentView, LayerState viewState) {
        this.parentView = parentView;
        this.viewState = viewState;
    }

    public void clearSelection() {
        // This walks the parent's children, not addedViews, so children without an EditorItem tag
        // are skipped.
        for (int i = 0; i < parentView.getChildCount(); i++) {
            View child = parentView.getChildAt(i);
            if (child.getTag() instanceof EditorItem) {
                ((EditorItem) child.getTag()).showSelection(false);
            }
        }
        // No callback is made here; EditableLayer.clearSelection tells the listener.
        viewState.selectedView = null;
    }
}
