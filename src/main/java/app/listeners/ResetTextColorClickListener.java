/*
 * Click handler for the text color reset that works on the selected layer's text view. A null
 * callback is tolerated, and in that case the click only closes the sheet.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.za.bannermaker.flexmaker.postermaker.R;
import layers.EditableLayer;
import layers.FilterState;

/**
 * Sets the text back to black, the color new text starts with, and always closes the dialog.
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
                // The color is read through the text view's own Resources, so no separate Context
                // has to be stored.
                textView.setTextColor(textView.getResources().getColor(R.color.black));
            }
        }

        // Runs after both checks and outside them, so a missing selection never leaves the sheet
        // open.
        dialog.dismiss();
    }
}
