/*
 * Click handler that forwards a click to the saved image screen's back press.
 */
package app.ui.listeners;

import android.view.View;

import com.bratero.politicalframes.Activities.SavedImageActivity;

public final class SavedImageBackListener implements View.OnClickListener
{
    public final SavedImageActivity activity;

    public SavedImageBackListener(SavedImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        SavedImageActivity activity = this.activity;
        activity.onBackPressed();
    }
}
