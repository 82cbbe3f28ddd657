/*
 * Receives the color picked in the dialog and sets it on the text view of the style helper's
 * selected view.
 */
package app.ui;

import layers.EditableLayer;

public class TextColorListener extends dialogs.ColorDialog.ColorDialogListener {
    public final TextColorAdapter holder;

    @Override
    public void onColorSelected(int color) {
        EditableLayer layout = (EditableLayer) holder.styleHelper;
        layout.getTextView(layout.getSelectedView()).setTextColor(color);
    }

    public TextColorListener(TextColorAdapter holder) {
        this.holder = holder;
    }
}
