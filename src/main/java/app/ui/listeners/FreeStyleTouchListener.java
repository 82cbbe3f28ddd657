package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.bratero.politicalframes.Activities.FreeStyleActivity;

import editor.EditorListener;
import editor.PhotoEditor;
import editor.PhotoEditorImpl;

/**
 * Touch listener that clears the editor's current selection whenever the
 * view is touched. Returns {@code false} so the touch is not consumed and
 * other handlers in the view hierarchy continue to fire.
 */
public final class FreeStyleTouchListener implements View.OnTouchListener {

    public final FreeStyleActivity activity;

    public FreeStyleTouchListener(FreeStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        PhotoEditor photoEditor = activity.photoEditor;
        // The editor is assumed to be a PhotoEditorImpl; any other PhotoEditor would throw
        // ClassCastException here.
        if (photoEditor != null && ((PhotoEditorImpl) photoEditor).getSelectedView() != null) {
            ((PhotoEditorImpl) activity.photoEditor).selectionHelper.clearSelection();
            PhotoEditorImpl editor = (PhotoEditorImpl) activity.photoEditor;
            EditorListener listener = editor.editorListener;
            // Listeners are notified with a null view to signal that nothing is selected now.
            if (listener != null) {
                listener.onSelectionChanged(false, editor.rootView, null);
            }
        }
        return false;
    }
}
