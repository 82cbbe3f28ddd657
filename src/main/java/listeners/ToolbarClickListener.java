package listeners;

import android.app.Activity;
import android.view.View;

/**
 * A toolbar's navigation button: kind 0 goes back from the screen.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final Activity activity;
    /**
     * Only 0 has an action. Any other value makes the click do nothing.
     */
    public final int kind;

    public ToolbarClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.onBackPressed();
        }
    }
}
