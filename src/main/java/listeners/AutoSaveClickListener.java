/*
 * Holds the save dialog's option labels and custom-size row. On each click it passes them, with
 * the fixed index 1, to EditFrameActivity.setSaveQualityOption. Its only state is these final
 * references, so every click makes the same call.
 */
package listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratero.politicalframes.Activities.EditFrameActivity;

/**
 * Save dialog: picks quality option 1 and repaints every option.
 */
public final class AutoSaveClickListener implements View.OnClickListener {
    public final EditFrameActivity activity;
    public final TextView autoTextView, fullHDTextView, hdTextView, hqTextView, customTextView;
    public final LinearLayout customLinearLayout;

    public AutoSaveClickListener(EditFrameActivity activity, TextView autoTextView, TextView fullHDTextView, TextView hdTextView,
            TextView hqTextView, TextView customTextView, LinearLayout customLinearLayout) {
        this.activity = activity;
        this.autoTextView = autoTextView;
        this.fullHDTextView = fullHDTextView;
        this.hdTextView = hdTextView;
        this.hqTextView = hqTextView;
        this.customTextView = customTextView;
        this.customLinearLayout = customLinearLayout;
    }

    @Override
    public void onClick(View view) {
        // Only the index differs from FullHdClickListener, HdClickListener and HqClickListener,
        // which pass 2, 3 and 4. The activity takes the views by position, so the view order
        // should stay the same across all four.
        activity.setSaveQualityOption(1, autoTextView, fullHDTextView, hdTextView, hqTextView, customTextView, customLinearLayout);
    }
}
