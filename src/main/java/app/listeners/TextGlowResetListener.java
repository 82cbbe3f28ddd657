/*
 * Closes the bottom sheet and clears one text effect on the view selected in the target layer.
 * Mode 0 resets the stroke to width 0 in the text's current default colour, and any other mode
 * removes the shadow layer. Both branches dismiss the sheet first, so it closes even with no
 * target or no selection. DismissAndClearShadowListener clears both effects in one click.
 */
package app.listeners;

import android.view.View;

import com.bratero.politicalframes.Editor.MagicZTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import layers.EditableLayer;
import layers.FilterState;

public final class TextGlowResetListener implements View.OnClickListener {
    public final int mode;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final FilterState target;

    public TextGlowResetListener(com.google.android.material.bottomsheet.BottomSheetDialog sheet, FilterState filterState, int i) {
        this.mode = i;
        this.sheet = sheet;
        this.target = filterState;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BottomSheetDialog dialog = this.sheet;
                FilterState filterState = this.target;
                dialog.dismiss();
                if (filterState != null) {
                    // A non-null target must be an EditableLayer, or this cast throws
                    // ClassCastException.
                    EditableLayer layer = (EditableLayer) filterState;
                    if (layer.getSelectedView() != null) {
                        MagicZTextView textView = layer.getTextView(layer.getSelectedView());
                        // Only the stroke width changes; the colour passed is the text's own
                        // default colour.
                        textView.setStroke(0.0f, textView.getTextColors().getDefaultColor());
                        return;
                    }
                    return;
                }
                return;
            default:
                BottomSheetDialog dialog2 = this.sheet;
                FilterState filterState2 = this.target;
                dialog2.dismiss();
                if (filterState2 != null) {
                    // Same cast rule as mode 0: any other FilterState type throws
                    // ClassCastException.
                    EditableLayer layer2 = (EditableLayer) filterState2;
                    if (layer2.getSelectedView() != null) {
                        // A shadow radius of 0 removes the shadow layer, so the zero offsets and
                        // the transparent colour are not drawn.
                        layer2.getTextView(layer2.getSelectedView()).setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
