package editor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Events of the editor's layers.
 */
public interface EditorListener {
    /** A text layer asks for its text to be edited. */
    void onTextInputRequested(View view, String text, int colorCode);

    /** A layer was added; the count is the number of layers after the change. */
    void onLayerAdded(ViewType type, int count);

    /** A layer was removed; the count is the number of layers after the change. */
    void onLayerRemoved(ViewType type, int count);

    /** A touch on a layer started. */
    void onLayerTouchStarted(ViewType type);

    /** A touch on a layer ended. */
    void onLayerTouchEnded(ViewType type);

    /** The source image was touched. */
    void onEditorTouch(MotionEvent event);
}
