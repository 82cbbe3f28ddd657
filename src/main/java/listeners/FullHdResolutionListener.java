/*
 * Works like the EditFrameActivity quality listeners but is bound to FreeStyleActivity. Each click
 * hands the fixed index 2, the five labels and the custom layout to updateOptionStyles. The
 * listener keeps nothing but the references it was built with, so the selected option is tracked
 * in the activity rather than here.
 */
package listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratero.politicalframes.Activities.FreeStyleActivity;

/**
 * Save dialog's "Full HD (quality 100)" button: highlights it and sets the export quality through
 * FreeStyleActivity.updateOptionStyles(2, ...).
 */
public final class FullHdResolutionListener implements View.OnClickListener {
    public final FreeStyleActivity activity;
    public final TextView autoTextView, fullHDTextView, hdTextView, hqTextView, customTextView;
    public final LinearLayout customLayout;

    public FullHdResolutionListener(FreeStyleActivity activity, TextView autoTextView, TextView fullHDTextView, TextView hdTextView, TextView hqTextView, TextView customTextView, LinearLayout customLayout) {
        this.activity = activity;
        this.autoTextView = autoTextView;
        this.fullHDTextView = fullHDTextView;
        this.hdTextView = hdTextView;
        this.hqTextView = hqTextView;
        this.customTextView = customTextView;
        this.customLayout = customLayout;
    }

    @Override
    public void onClick(View view) {
        // HdResolutionListener and HqResolutionListener pass the same views in this order with 3
        // and 4. updateOptionStyles takes them by position, so the order should match across all
        // three.
        activity.updateOptionStyles(2, autoTextView, fullHDTextView, hdTextView, hqTextView, customTextView, customLayout);
    }
}
