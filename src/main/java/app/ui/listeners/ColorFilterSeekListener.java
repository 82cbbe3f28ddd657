/*
 * Turns seek bar progress into a brightness color filter on one image view, live on every progress
 * change. The edit activity builds the filter and stores it on its brightnessFilter field, and the
 * view then reads it back from there, so the activity keeps the last filter this listener applied.
 */
package app.ui.listeners;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.bratero.politicalframes.Activities.EditFrameActivity;

public class ColorFilterSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditFrameActivity editActivity;
    public final ImageView targetView;

    public ColorFilterSeekListener(EditFrameActivity activity, ImageView imageView) {
        this.editActivity = activity;
        this.targetView = imageView;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditFrameActivity activity = this.editActivity;
        // Progress is shifted by 100 so the middle of the bar maps to zero: progress 100 gives 0,
        // 150 gives 50 and 0 gives -100.
        activity.brightnessFilter = activity.createBrightnessFilter(progress - 100);
        this.targetView.setColorFilter(this.editActivity.brightnessFilter);
    }
}
