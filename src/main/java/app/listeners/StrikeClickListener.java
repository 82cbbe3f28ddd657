/*
 * Text toolbar handler that marks tool 4 as selected among the eight icons through
 * updateToolSelection. It then adds strike-through to the text view of the layer's selected view.
 * The icons and the layer callback are fixed at construction.
 */
package app.listeners;

import android.graphics.Paint;

import layers.EditableLayer;

public final class StrikeClickListener implements android.view.View.OnClickListener {
    public final com.bratero.politicalframes.MainActivity activity;
    public final android.widget.ImageView firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon;
    /**
     * Cast to EditableLayer on click. null skips the styling, and any other FilterState throws
     * ClassCastException.
     */
    public final layers.FilterState callback;

    @Override
    public final void onClick(android.view.View v) {
        // Icons update first, so tool 4 is highlighted even when no text view is selected.
        this.activity.updateToolSelection(firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon, 4);
        if (callback != null) {
            EditableLayer layer = (EditableLayer) callback;
            // The text view is looked up twice: once to test it and once to use it.
            if (layer.getSelectedView() != null && layer.getTextView(layer.getSelectedView()) != null) {
                com.bratero.politicalframes.Editor.MagicZTextView textView = layer.getTextView(layer.getSelectedView());
                // ORing keeps the other flags. Example: 0x08 (underline) | 0x10 = 0x18, so both
                // lines are drawn. A repeat click leaves the bit set rather than toggling it off.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    public StrikeClickListener(com.bratero.politicalframes.MainActivity activity,
                               android.widget.ImageView firstIcon, android.widget.ImageView secondIcon,
                               android.widget.ImageView thirdIcon, android.widget.ImageView fourthIcon,
                               android.widget.ImageView fifthIcon, android.widget.ImageView sixthIcon,
                               android.widget.ImageView seventhIcon, android.widget.ImageView eighthIcon,
                               layers.FilterState callback) {
        this.activity = activity;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.callback = callback;
    }
}
