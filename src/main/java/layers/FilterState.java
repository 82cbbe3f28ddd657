package layers;

import android.content.Context;

import com.bratero.politicalframes.Editor.PhotoEditorView;

/**
 * The photo editor over a PhotoEditorView; {@link EditableLayer} is the one implementation.
 */
public interface FilterState {

    /** Takes the last added layer away; false when there was none. */
    boolean undo();

    /** Puts back the last layer undo took away; false when there was none. */
    boolean redo();

    /**
     * This carries only the context and the editor view; EditableLayer reads both.
     */
    class Builder {
        public final Context context;
        public final PhotoEditorView parentView;

        public Builder(Context context, PhotoEditorView parentView) {
            this.context = context;
            this.parentView = parentView;
        }
    }
}
