package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import layers.EditableLayer;
import layers.FilterState;

/**
 * Reapplies the text's current color list and always closes the dialog.
 */
public final class ResetTextColorClickListener implements View.OnClickListener{
    public final FilterState callback;
    public final BottomSheetDialog dialog;

    public ResetTextColorClickListener(FilterState callback, BottomSheetDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        FilterState callback = this.callback;
        BottomSheetDialog dialog = this.dialog;
        if (callback != null) {
            EditableLayer layer = (EditableLayer)callback;
            if (layer.getSelectedView() != null) {
                TextView textView = layer.getTextView(layer.getSelectedView());
                // Passing the TextView its own getTextColors() leaves the color as it was.
                textView.setTextColor(textView.getTextColors());
            }
        }

        // This runs outside the null checks, so the sheet closes even when no layer is targeted.
        dialog.dismiss();
    }
}
