/*
 * Click handler that does one of two jobs, chosen by mode; the types of its two stored objects
 * depend on that mode. In mode 0 they are a FreestyleAdapter and its view holder, and the tap goes
 * to the adapter's selection listener. In any other mode they are a bottom sheet and a
 * FilterState, which is cast to EditableLayer so the selected text view can be reached.
 */
package app.ui;

import android.view.View;

import com.bratero.politicalframes.Editor.MagicZTextView;

import layers.EditableLayer;
import layers.FilterState;

public final class ChangeBackgroundClickListener implements View.OnClickListener {
    public final Object first;

    public final Object second;

    public final int mode;

    public ChangeBackgroundClickListener(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 reports the tapped freestyle item, any other mode closes the sheet and clears the text stroke and shadow
        switch (mode) {
            case 0:
                FreestyleAdapter adapter = (FreestyleAdapter) first;
                FreestyleAdapter.FreestyleViewHolder holder = (FreestyleAdapter.FreestyleViewHolder) second;
                // The adapter position is read at click time, so it stays correct after rows move.
                adapter.selectionListener.onItemClick(holder.getAdapterPosition());
                return;
            default:
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) first;
                FilterState sharedViewModel = (FilterState) second;
                dialog.dismiss();
                // The sheet is dismissed even when there is no layer state or no selected view;
                // only the text reset depends on them.
                if (sharedViewModel != null) {
                    EditableLayer editableLayer = (EditableLayer) sharedViewModel;
                    if (editableLayer.getSelectedView() != null) {
                        MagicZTextView textView = editableLayer.getTextView(editableLayer.getSelectedView());
                        textView.setStroke(0.0f, textView.getTextColors().getDefaultColor());
                        textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
