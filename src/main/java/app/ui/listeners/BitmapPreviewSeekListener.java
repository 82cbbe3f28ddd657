package app.ui.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bratero.politicalframes.Activities.EditFrameActivity;

/**
 * The label follows progress while the user drags. The bitmap is reprocessed only when the drag
 * ends, so blurBitmap runs once per drag rather than on every step.
 */
public class BitmapPreviewSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Bitmap bitmap;
    public final Activity activity;
    public final ImageView imageView;
    public final TextView label;
    public final EditFrameActivity editActivity;

    public BitmapPreviewSeekListener(EditFrameActivity activity, TextView textView, Bitmap bitmap, Activity activity2, ImageView imageView) {
        this.editActivity = activity;
        this.label = textView;
        this.bitmap = bitmap;
        this.activity = activity2;
        this.imageView = imageView;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label is optional; when it is null, progress is not shown.
        if (this.label != null) {
            this.label.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With no bitmap the preview stays as it is; imageView itself must not be null.
        if (this.bitmap != null) {
            this.imageView.setImageBitmap(this.editActivity.blurBitmap(this.activity, this.bitmap, seekBar.getProgress()));
        }
    }
}
