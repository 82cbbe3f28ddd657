/*
 * Runnable that sets the edit activity's userImgOptsCard to GONE, which removes it from layout as
 * well as from view. It can be posted to run later on a view or handler.
 */
package app.ui.listeners;

import android.view.View;

import com.bratero.politicalframes.Activities.EditFrameActivity;

/**
 * Hides the user-image options card.
 */
public final class HideViewRunnable implements Runnable {

    public final EditFrameActivity activity;

    public HideViewRunnable(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.userImgOptsCard.setVisibility(View.GONE);
    }
}
