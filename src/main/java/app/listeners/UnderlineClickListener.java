/*
 * Text toolbar handler that marks tool 3 as selected among the eight icons through
 * updateToolSelection. It then adds underline to the text view of the layer's selected view. The
 * icon references and the layer are fixed at construction.
 */
package app.listeners;

import android.graphics.Paint;

import layers.EditableLayer;

public final class UnderlineClickListener implements android.view.View.OnClickListener {
    public final com.bratero.politicalframes.MainActivity activity;
    public final android.widget.ImageView firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon;
    /**
     * Cast to EditableLayer on click, so it must be that type or null. null skips the styling.
     */
    public final layers.FilterState callback;

    @Override
    public final void onClick(android.view.View v) {
        // Index 3 is underline. Strike-through is 4 and reset is 8.
        this.activity.updateToolSelection(firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon, 3);
        if (callback != null) {
            EditableLayer layer = (EditableLayer) callback;
            // If nothing is selected, or the selection has no text view, only the icons change.
            if (layer.getSelectedView() != null && layer.getTextView(layer.getSelectedView()) != null) {
                com.bratero.politicalframes.Editor.MagicZTextView textView = layer.getTextView(layer.getSelectedView());
                // Example: 0x10 (strike) | 0x08 = 0x18, so both decorations show. Clicking again
                // changes nothing because the bit is already set, and only the reset tool clears
                // it.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }

    public UnderlineClickListener(com.bratero.politicalframes.MainActivity activity,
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
