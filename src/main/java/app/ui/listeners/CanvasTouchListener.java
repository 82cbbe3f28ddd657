package app.ui.listeners;

import android.view.MotionEvent;

import com.bratero.politicalframes.Activities.EditFrameActivity;
import photoeditor.EditorState;
import photoeditor.FilterState;
import photoeditor.FilterState2Compat;

/**
 * On a touch while a view is selected, clears the editor's history state and calls the
 * editor listener's {@code toggleOption(false, ...)}. The touch is never consumed.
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
        FilterState controllerCompat = activity.editorController;
        if (controllerCompat != null) {
            FilterState2Compat controllerCompat2 = (FilterState2Compat) controllerCompat;
            // With nothing selected the history is left alone.
            if (controllerCompat2.getSelectedView() != null) {
                ((FilterState2Compat) activity.editorController).history.clear();
                FilterState2Compat controllerCompat3 = (FilterState2Compat) activity.editorController;
                EditorState editorController = controllerCompat3.editor;
                if (editorController != null) {
                    // selectedOption is read after clearing history, so it must not depend on that
                    // history.
                    editorController.toggleOption(false, controllerCompat3.selectedOption, null);
                }
            }
        }
        // Returns false so the touch still reaches the view's other handlers.
        return false;
    }
}
