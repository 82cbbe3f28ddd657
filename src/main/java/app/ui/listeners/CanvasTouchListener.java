package app.ui.listeners;

import android.view.MotionEvent;

import com.bratero.politicalframes.Activities.EditFrameActivity;
import editor.LayerSelectionListener;
import layers.EditableLayer;
import layers.FilterState;

/**
 * On a touch while a view is selected, clears the editor's selection and calls the
 * editor listener's {@code onEditorItemSelected(false, ...)}. The touch is never consumed.
 */
public final class CanvasTouchListener implements android.view.View.OnTouchListener {

    /** The host activity whose editor state is used on touch. */
    public final EditFrameActivity activity;

    /**
     * Construct the listener.
     * @param activity the host activity
     */
    public CanvasTouchListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(android.view.View view, MotionEvent event) {
        EditFrameActivity activity = this.activity;
        // A null controller makes the touch a no-op.
        FilterState controller = activity.editorController;
        if (controller != null) {
            EditableLayer layer = (EditableLayer) controller;
            // With nothing selected the selection is left alone.
            if (layer.getSelectedView() != null) {
                ((EditableLayer) activity.editorController).selectionHelper.clearSelection();
                EditableLayer editor = (EditableLayer) activity.editorController;
                LayerSelectionListener editorController = editor.selectionListener;
                if (editorController != null) {
                    // currentType is read after clearing the selection, so it must not depend on that
                    // selection.
                    editorController.onEditorItemSelected(false, editor.currentType, null);
                }
            }
        }
        // Returns false so the touch still reaches the view's other handlers.
        return false;
    }
}
