/*
 * Selects text style 2 when clicked. It stores 2 in the activity's shared styleIndex field, then
 * hands the eleven option image views and the same value to updateStyleSelection. When a
 * FilterState target is present and that layer has a selected view, it fetches the text view for
 * that selection. The constructor only records the activity, the eleven views in order and the
 * optional target.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bratero.politicalframes.MainActivity;

import layers.EditableLayer;
import layers.FilterState;

public final class ModeClickListener2 implements View.OnClickListener {
    public final MainActivity mainActivity;
    /**
     * slot1 to slot11 reach updateStyleSelection in this order, so the constructor's argument
     * order decides which view maps to which option.
     */
    public final ImageView slot1;
    public final ImageView slot2;
    public final ImageView slot3;
    public final ImageView slot4;
    public final ImageView slot5;
    public final ImageView slot6;
    public final ImageView slot7;
    public final ImageView slot8;
    public final ImageView slot9;
    public final ImageView slot10;
    public final ImageView slot11;
    /**
     * May be null, in which case a click only changes the style; otherwise it must be an
     * EditableLayer, since onClick casts it.
     */
    public final FilterState target;

    @Override
    public final void onClick(View view) {
        // With a null activity, the styleIndex write below throws NullPointerException.
        MainActivity mainActivity2 = this.mainActivity;
        ImageView imageView = this.slot1;
        ImageView imageView2 = this.slot2;
        ImageView imageView3 = this.slot3;
        ImageView imageView4 = this.slot4;
        ImageView imageView5 = this.slot5;
        ImageView imageView6 = this.slot6;
        ImageView imageView7 = this.slot7;
        ImageView imageView8 = this.slot8;
        ImageView imageView9 = this.slot9;
        ImageView imageView10 = this.slot10;
        ImageView imageView11 = this.slot11;
        FilterState filterState = this.target;
        // styleIndex is set before updateStyleSelection, so any code that reads the field during that
        // update already sees 2.
        mainActivity2.styleIndex = 2;
        // The style passed here must match the value stored in styleIndex just above.
        mainActivity2.updateStyleSelection(imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, 2);
        if (filterState != null) {
            // A FilterState of any other type throws ClassCastException at this cast.
            EditableLayer layer = (EditableLayer) filterState;
            // getTextView is only reached when the layer has a selected view.
            if (layer.getSelectedView() != null) {
                layer.getTextView(layer.getSelectedView());
            }
        }
    }

    public ModeClickListener2(MainActivity mainActivity2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, FilterState filterState) {
        this.mainActivity = mainActivity2;
        this.slot1 = imageView;
        this.slot2 = imageView2;
        this.slot3 = imageView3;
        this.slot4 = imageView4;
        this.slot5 = imageView5;
        this.slot6 = imageView6;
        this.slot7 = imageView7;
        this.slot8 = imageView8;
        this.slot9 = imageView9;
        this.slot10 = imageView10;
        this.slot11 = imageView11;
        this.target = filterState;
    }
}
