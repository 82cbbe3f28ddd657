/*
 * Text toolbar handler that marks tool 8 and returns the selected text view to plain style. It
 * clears the underline and strike-through bits, sets the normal typeface, centers the text and
 * writes back the text given at construction. Nothing changes unless the layer has a selected view
 * with a text view.
 */
package app.listeners;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;

import layers.EditableLayer;

public final class ResetTextClickListener implements android.view.View.OnClickListener {
    public final com.bratero.politicalframes.MainActivity activity;
    public final android.widget.ImageView firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon;
    public final layers.FilterState callback;
    /**
     * Fixed per instance, so every reset writes the same string no matter which view is selected.
     */
    public final String originalText;

    @Override
    public final void onClick(android.view.View v) {
        // Index 8 is the reset tool. Strike uses 4, underline 3 and the alignment tools 5 to 7.
        this.activity.updateToolSelection(firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon, 8);
        if (callback != null) {
            EditableLayer layer = (EditableLayer) callback;
            if (layer.getSelectedView() != null && layer.getTextView(layer.getSelectedView()) != null) {
                com.bratero.politicalframes.Editor.MagicZTextView textView = layer.getTextView(layer.getSelectedView());
                // ANDing with the complement clears only that bit. Example: 0x18 & ~0x08 = 0x10.
                textView.setPaintFlags(textView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG)); // Remove underline flag
                // The flags are read again after the first set, so both clears add up: 0x10 &
                // ~0x10 = 0.
                textView.setPaintFlags(textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG)); // Remove strike-through flag
                // A null typeface with NORMAL style falls back to the default typeface, dropping
                // any bold, italic or custom font.
                textView.setTypeface(null, Typeface.NORMAL);
                // Matches the center-align tool, so a reset view looks as if tool 6 had been
                // applied.
                textView.setGravity(Gravity.CENTER);
                // The text is set last, after styling, so the restored string shows with the plain
                // style.
                textView.setText(originalText);
            }
        }
    }

    public ResetTextClickListener(com.bratero.politicalframes.MainActivity activity,
                                  android.widget.ImageView firstIcon, android.widget.ImageView secondIcon,
                                  android.widget.ImageView thirdIcon, android.widget.ImageView fourthIcon,
                                  android.widget.ImageView fifthIcon, android.widget.ImageView sixthIcon,
                                  android.widget.ImageView seventhIcon, android.widget.ImageView eighthIcon,
                                  layers.FilterState callback, String resetText) {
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
        this.originalText = resetText;
    }

}
