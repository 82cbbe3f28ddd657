package overlay;

import android.content.Context;
import android.view.View;

/**
 * The filter overlay of a PhotoEditorView. No filter is ever set, so it is a plain hidden view.
 */
public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
}
