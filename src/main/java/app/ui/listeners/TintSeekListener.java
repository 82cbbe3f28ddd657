/*
 * Applies a color adjustment to the image view on every progress change. The filter is built by
 * ColorFilterUtils rather than the edit activity and is not stored anywhere.
 */
package app.ui.listeners;

import android.widget.ImageView;
import android.widget.SeekBar;

import app.filters.ColorFilterUtils;

import com.bratero.politicalframes.Activities.EditFrameActivity;

import java.util.Objects;

public class TintSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EditFrameActivity editActivity;
    public final ImageView targetView;

    public TintSeekListener(EditFrameActivity activity, ImageView imageView) {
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
        Objects.requireNonNull(editActivity);

        // Only the third argument varies, shifted by 100: progress 100 gives 0, 130 gives 30 and
        // 40 gives -60.
        targetView.setColorFilter(ColorFilterUtils.adjustColor(0, 0, progress - 100, 0));
    }
}
