package editing;

import android.content.Context;
import android.view.View;

import editor.EditorListener;

/**
 * The brush layer of a PhotoEditorView. The app never draws with a brush, so the view stays hidden;
 * it keeps the editor's listener like the other parts of the editor.
 */
public class DrawingView extends View {
    /**
     * It is set like the other editor parts; this view never reads it.
     */
    public EditorListener callback;

    public DrawingView(Context context) {
        super(context);
    }
}
