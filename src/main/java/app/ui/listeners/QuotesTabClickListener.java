package app.ui.listeners;

import android.view.View;

import com.bratero.politicalframes.Activities.QuotesActivity;

/**
 * Moves the quotes list back to the first position on click.
 */
public final class QuotesTabClickListener implements View.OnClickListener {
    public final QuotesActivity activity;

    public QuotesTabClickListener(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.quotesRecycler.smoothScrollToPosition(0);
    }
}
