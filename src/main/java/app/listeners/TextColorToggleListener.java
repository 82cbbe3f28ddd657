/*
 * Checked-change handler that applies MainActivity.checkedColor when the button is turned on and
 * uncheckedColor when it is off. The color is used as the text color of the selected layer. Both
 * fields are read at each toggle, so a later change to them takes effect on the next toggle. With
 * no callback or no selected view, nothing is changed.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.bratero.politicalframes.MainActivity;
import layers.EditableLayer;
import layers.FilterState;

public final class TextColorToggleListener implements CompoundButton.OnCheckedChangeListener{
    public final MainActivity activity;
    public final FilterState callback;

    public TextColorToggleListener(MainActivity activity, FilterState callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MainActivity activity = this.activity;
        FilterState callback = this.callback;
        int color = isChecked ? activity.checkedColor : activity.uncheckedColor;
        if (callback != null) {
            EditableLayer layer = (EditableLayer)callback;
            if (layer.getSelectedView() != null) {
                layer.getTextView(layer.getSelectedView()).setTextColor(color);
            }
        }
    }
}
