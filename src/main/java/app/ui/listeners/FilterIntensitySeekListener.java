/*
 * On every progress change, the edit activity builds a hue filter from the raw progress value and
 * it is set on the image view at once. Unlike the brightness and contrast listeners, this filter
 * is not stored on the activity.
 */
package app.ui.listeners;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.bratero.politicalframes.Activities.EditFrameActivity;

public class FilterIntensitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditFrameActivity editActivity;
    public final ImageView targetView;

    public FilterIntensitySeekListener(EditFrameActivity activity, ImageView imageView) {
        this.editActivity = activity;
        this.targetView = imageView;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.targetView.setColorFilter(this.editActivity.createHueFilter(progress));
    }
}
