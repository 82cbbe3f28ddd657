package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.bratero.politicalframes.Activities.TextInputActivity;

/**
 * Watches a text field and shows the given image view while the field has
 * text, hiding it when the field is empty.
 */
public class PlaceholderVisibilityWatcher implements TextWatcher {
    /** The view shown while the field has text. */
    public final ImageView placeholderView;

    /**
     * Construct the watcher.
     * @param activity        the host activity (not used)
     * @param placeholderView the view to show/hide
     */
    public PlaceholderVisibilityWatcher(TextInputActivity activity, ImageView placeholderView) {
        this.placeholderView = placeholderView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a null or non-null view is distinguished; a null view means no visibility change.
        if (s.length() > 0) {
            if (placeholderView == null) return;
            placeholderView.setVisibility(View.VISIBLE);
        } else {
            if (placeholderView == null) return;
            placeholderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }
}
