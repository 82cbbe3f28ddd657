package editor;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The layers on the editor, the ones undo took away (for redo) and the selected one.
 */
public class LayerState {
    /**
     * Layers in order of addition; the last one is what undo takes.
     */
    public final List<View> addedViews = new ArrayList<>();
    /**
     * Undo pushes and redo pops. Nothing in this class clears the stack.
     */
    public final Stack<View> redoViews = new Stack<>();
    /**
     * This is null when nothing is selected.
     */
    public View selectedView;

    public void addAddedView(View view) {
        addedViews.add(view);
    }

    /** Records a removed layer so that redo can bring it back. */
    public void addRemovedView(View view) {
        redoViews.push(view);
    }

    public int getAddedViewCount() {
        return addedViews.size();
    }
}
