/*
 * Text toolbar handler for left alignment. It marks tool 5 as selected among the eight icons
 * through updateToolSelection. Then it left-aligns the text view of the layer's selected view, if
 * there is one. The icons and the layer are fixed for the life of the instance.
 */
package app.listeners;

import android.view.Gravity;

import layers.EditableLayer;

public final class LeftAlignClickListener implements android.view.View.OnClickListener {
    public final com.bratero.politicalframes.MainActivity activity;
    public final android.widget.ImageView firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon;
    /**
     * Cast to EditableLayer on click, so it must be that type or null. null skips the text change.
     */
    public final layers.FilterState callback;

    @Override
    public final void onClick(android.view.View v) {
        // Index 5 is left align. The sibling handlers pass 6 for center and 7 for right.
        this.activity.updateToolSelection(firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon, 5);
        if (callback != null) {
            EditableLayer layer = (EditableLayer) callback;
            // Both the selection and its text view may be null when nothing is chosen. The click
            // then only updates the icons.
            if (layer.getSelectedView() != null && layer.getTextView(layer.getSelectedView()) != null) {
                // Setting it replaces any vertical gravity on the view.
                layer.getTextView(layer.getSelectedView()).setGravity(Gravity.LEFT);
            }
        }
    }

    /**
     * updateToolSelection receives the icons by position, so they must be passed in the same order
     * the other toolbar handlers use.
     */
    public LeftAlignClickListener(com.bratero.politicalframes.MainActivity activity,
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
