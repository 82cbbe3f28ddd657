package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.bratero.politicalframes.Activities.FreeStyleActivity;

import editor.LayerSelectionListener;
import layers.EditableLayer;
import layers.FilterState;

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
        FilterState photoEditor = activity.photoEditor1;
        // The editor is assumed to be an EditableLayer; any other FilterState would throw
        // ClassCastException here.
        if (photoEditor != null && ((EditableLayer) photoEditor).getSelectedView() != null) {
            ((EditableLayer) activity.photoEditor1).selectionHelper.clearSelection();
            EditableLayer editor = (EditableLayer) activity.photoEditor1;
            LayerSelectionListener listener = editor.selectionListener;
            // Listeners are notified with a null view to signal that nothing is selected now.
            if (listener != null) {
                listener.onEditorItemSelected(false, editor.currentType, null);
            }
        }
        return false;
    }
}
