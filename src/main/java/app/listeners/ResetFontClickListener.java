/*
 * Click handler that sets the selected layer's text typeface back to Typeface.DEFAULT and then
 * closes the font dialog. The callback must be a non-null EditableLayer because it is cast and
 * used directly.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import layers.EditableLayer;
import layers.FilterState;

public final class ResetFontClickListener implements View.OnClickListener{
    public final FilterState callback;
    public final BottomSheetDialog dialog;

    public ResetFontClickListener(FilterState callback, BottomSheetDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        FilterState callback = this.callback;
        BottomSheetDialog dialog = this.dialog;
        EditableLayer layer = (EditableLayer)callback;
        if (layer.getSelectedView() != null) {
            layer.getTextView(layer.getSelectedView()).setTypeface(Typeface.DEFAULT);
            // Dismissal sits inside the selection check, so with no selected view the sheet stays
            // open and nothing changes.
            dialog.dismiss();
        }
    }
}
