/*
 * Click handler for style option 9. Every click sets MainActivity.styleIndex to 9, then hands the
 * eleven icons, in the order the constructor took them, and the index 9 to
 * MainActivity.updateStyleSelection. Its siblings among the numbered StyleSelect listeners vary
 * only in the index literal.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bratero.politicalframes.MainActivity;
import layers.EditableLayer;
import layers.FilterState;

public final class StyleSelect9Listener implements View.OnClickListener{

    public final MainActivity activity;
    /**
     * Only forwarded. Their constructor order becomes the argument order for updateStyleSelection,
     * so the caller's order determines each icon's position there.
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
     * Optional. When non-null, onClick casts it to EditableLayer, which throws ClassCastException
     * for any other FilterState implementation.
     */
    public final FilterState callback;

    public StyleSelect9Listener(MainActivity activity, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, ImageView sixthIcon, ImageView seventhIcon, ImageView eighthIcon, ImageView ninthIcon, ImageView tenthIcon, ImageView eleventhIcon, FilterState callback) {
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
        // The index is stored and passed as two separate 9 literals. Both need to change together,
        // or the saved style and the icon selection diverge.
        activity.styleIndex = 9;
        activity.updateStyleSelection(firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon, ninthIcon, tenthIcon, eleventhIcon, 9);
        if (callback != null) {
            EditableLayer layer = (EditableLayer)callback;
            if (layer.getSelectedView() != null) {
                layer.getTextView(layer.getSelectedView());
            }
        }
    }
}
