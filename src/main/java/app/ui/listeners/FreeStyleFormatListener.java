/*
 * Turns a radio-button choice into the compression format stored on the free-style activity. The
 * listener keeps no state beyond the activity reference and writes straight into its
 * compressFormat field.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.widget.RadioGroup;

import com.bratero.politicalframes.Activities.FreeStyleActivity;
import com.za.bannermaker.flexmaker.postermaker.R;

/**
 * RadioGroup listener that maps the selected format button to the
 * corresponding {@link Bitmap.CompressFormat} on the parent host.
 */
public final class FreeStyleFormatListener implements RadioGroup.OnCheckedChangeListener {

    public final FreeStyleActivity activity;

    public FreeStyleFormatListener(FreeStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Null marks a button id that has no format mapped to it.
        Bitmap.CompressFormat format = null;
        switch (checkedId) {
            case R.id.radio_btn1:
                format = Bitmap.CompressFormat.PNG;
                break;
            case R.id.radio_btn2:
                format = Bitmap.CompressFormat.JPEG;
                break;
            default:
                break;
        }
        // Ids other than radio_btn1 (PNG) and radio_btn2 (JPEG) leave the previously stored
        // compressFormat as it was rather than clearing it.
        if (format != null) {
            activity.compressFormat = format;
        }
    }
}
