package editor;

import android.view.View;

/**
 * Selection callback: a layer of the given type was selected (true) or deselected (false). The
 * view is the selected layer, or null when nothing is selected.
 */
public interface LayerSelectionListener {
    /**
     * EditableLayer.select calls this with true and clearSelection with false.
     */
    void onEditorItemSelected(boolean selected, ViewType type, View view);
}
