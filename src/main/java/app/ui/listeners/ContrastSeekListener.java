/*
 * Applies a contrast color filter to one image view on every progress change. The edit activity
 * builds the filter from a scale and a translate value and keeps it on its contrastFilter field
 * before it is set on the view.
 */
package app.ui.listeners;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.bratero.politicalframes.Activities.EditFrameActivity;

public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditFrameActivity editActivity;
    public final ImageView targetView;

    public ContrastSeekListener(EditFrameActivity activity, ImageView imageView) {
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
        // Translate is 20 below progress 10 and -20 from 10 up, and scale is progress divided by
        // 10. So progress 5 gives scale 0.5 with translate 20, and progress 15 gives scale 1.5
        // with translate -20.
        float translate = 20.0f;
        if (progress >= 10) {
            translate = -20.0f;
        }
        float scale = ((float) progress) / 10.0f;
        EditFrameActivity activity = this.editActivity;
        activity.contrastFilter = activity.createContrastFilter(scale, translate);
        // At progress 0 the scale is 0: the filter is still built and stored on the activity, but
        // the view keeps whatever filter it had.
        if (scale != 0.0d) {
            this.targetView.setColorFilter(this.editActivity.contrastFilter);
        }
    }
}
