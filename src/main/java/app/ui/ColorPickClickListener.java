/*
 * Handles a tap on a text color row. Row 0 hides its card and opens a color dialog seeded with the
 * selected text view's current color, and TextColorListener applies the choice. Any other row
 * records itself as the selected position and applies its own color at once. Either path then
 * refreshes the whole list.
 */
package app.ui;

import android.view.View;

import java.util.Objects;

import layers.EditableLayer;
import layers.FilterState;
import models.ColorItem;

public final class ColorPickClickListener implements View.OnClickListener {
    public final TextColorAdapter holder;
    public final TextColorAdapter.TextColorViewHolder row;
    public final ColorItem colorState;

    @Override
    public final void onClick(View view) {
        TextColorAdapter holder = this.holder;
        TextColorAdapter.TextColorViewHolder row = this.row;
        ColorItem colorState = this.colorState;
        FilterState state = holder.styleHelper;
        // Nothing happens unless the adapter's style helper exists and has a selected view with a
        // text view. The helper is cast to EditableLayer, so it must be one.
        if (state != null && ((EditableLayer) state).getSelectedView() != null) {
            EditableLayer layer = (EditableLayer) holder.styleHelper;
            if (layer.getTextView(layer.getSelectedView()) != null) {
                if (row.getAdapterPosition() == 0) {
                    row.card.setVisibility(View.GONE);
                    EditableLayer currentLayout = (EditableLayer) holder.styleHelper;
                    int currentTextColor = currentLayout.getTextView(currentLayout.getSelectedView()).getCurrentTextColor();
                    dialogs.ColorDialog.ColorDialogBuilder builder = new dialogs.ColorDialog.ColorDialogBuilder(holder.activity);
                    builder.initialColor = currentTextColor;
                    builder.enableBrightness = true;
                    builder.enableAlpha = false;
                    builder.okTitle = "Choose";
                    builder.cancelTitle = "Cancel";
                    builder.showIndicator = true;
                    builder.showValue = false;
                    dialogs.ColorDialog dialog = new dialogs.ColorDialog(builder, null);
                    dialog.show(view, new TextColorListener(holder));
                } else {
                    // Tapping row 3 sets selectedPosition to 3, then applies that row's ColorItem
                    // color. A null item throws at requireNonNull after the position is stored but
                    // before the color changes.
                    holder.selectedPosition = row.getAdapterPosition();
                    Objects.requireNonNull(colorState);
                    EditableLayer currentLayout = (EditableLayer) holder.styleHelper;
                    currentLayout.getTextView(currentLayout.getSelectedView()).setTextColor(colorState.color);
                }
                holder.notifyDataSetChanged();
            }
        }
    }

    public ColorPickClickListener(TextColorAdapter holder, TextColorAdapter.TextColorViewHolder row, ColorItem colorState) {
        this.holder = holder;
        this.row = row;
        this.colorState = colorState;
    }
}
