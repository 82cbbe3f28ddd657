/*
 * Click handler for style option 3. Each click stores 3 as MainActivity.styleIndex, then passes
 * the eleven held icons, in constructor order, to MainActivity.updateStyleSelection with the same
 * index. The other numbered StyleSelect listeners share this shape and differ only in the index
 * literals.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bratero.politicalframes.MainActivity;
import layers.EditableLayer;
import layers.FilterState;

public final class StyleSelect3Listener implements View.OnClickListener{
    public final MainActivity activity;
    /**
     * The icons are kept only to be forwarded unchanged. Their constructor order is the argument
     * order updateStyleSelection receives, so swapping two constructor arguments swaps what it
     * sees.
     */
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final ImageView sixthIcon;
    public final ImageView seventhIcon;
    public final ImageView eighthIcon;
    public final ImageView ninthIcon;
    public final ImageView tenthIcon;
    public final ImageView eleventhIcon;
    /**
     * May be null. When it is set, onClick casts it to EditableLayer, which throws
     * ClassCastException for any other FilterState implementation.
     */
    public final FilterState callback;

    public StyleSelect3Listener(MainActivity activity, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, ImageView sixthIcon, ImageView seventhIcon, ImageView eighthIcon, ImageView ninthIcon, ImageView tenthIcon, ImageView eleventhIcon, FilterState callback) {
        this.activity = activity;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.ninthIcon = ninthIcon;
        this.tenthIcon = tenthIcon;
        this.eleventhIcon = eleventhIcon;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        ImageView firstIcon = this.firstIcon;
        ImageView secondIcon = this.secondIcon;
        ImageView thirdIcon = this.thirdIcon;
        ImageView fourthIcon = this.fourthIcon;
        ImageView fifthIcon = this.fifthIcon;
        ImageView sixthIcon = this.sixthIcon;
        ImageView seventhIcon = this.seventhIcon;
        ImageView eighthIcon = this.eighthIcon;
        ImageView ninthIcon = this.ninthIcon;
        ImageView tenthIcon = this.tenthIcon;
        ImageView eleventhIcon = this.eleventhIcon;
        FilterState callback = this.callback;
        // The stored index and the index passed to updateStyleSelection are separate literals.
        // Both must stay at 3 so the saved style matches the refreshed icons.
        activity.styleIndex = 3;
        activity.updateStyleSelection(firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon, ninthIcon, tenthIcon, eleventhIcon, 3);
        if (callback != null) {
            EditableLayer layer = (EditableLayer)callback;
            if (layer.getSelectedView() != null) {
                layer.getTextView(layer.getSelectedView());
            }
        }
    }
}
