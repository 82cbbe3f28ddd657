/*
 * Closes the bottom sheet and, when a FilterState target is given, strips the stroke and the
 * shadow from the text view selected in that layer.
 */
package app.listeners;

import android.view.View;

import com.bratero.politicalframes.Editor.MagicZTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import layers.EditableLayer;
import layers.FilterState;

public final class DismissAndClearShadowListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final FilterState target;

    public DismissAndClearShadowListener(com.google.android.material.bottomsheet.BottomSheetDialog sheet, FilterState filterState) {
        this.sheet = sheet;
        this.target = filterState;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.sheet;
        FilterState filterState = this.target;
        // The sheet is dismissed first, so it closes even if the cast or the lookup below throws.
        dialog.dismiss();
        if (filterState != null) {
            // A non-null target must be an EditableLayer, or this cast throws ClassCastException.
            EditableLayer layer = (EditableLayer) filterState;
            if (layer.getSelectedView() != null) {
                MagicZTextView textView = layer.getTextView(layer.getSelectedView());
                // A stroke width of 0 keeps the current default text colour, and a shadow radius
                // of 0 removes the shadow layer.
                textView.setStroke(0.0f, textView.getTextColors().getDefaultColor());
                textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            }
        }
    }
}
