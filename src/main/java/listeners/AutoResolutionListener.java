package listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratero.politicalframes.Activities.FreeStyleActivity;

/**
 * Save dialog's "Auto (quality 100)" button: highlights it and sets the export quality through
 * FreeStyleActivity.updateOptionStyles(1, ...).
 */
public final class AutoResolutionListener implements View.OnClickListener {
    public final FreeStyleActivity activity;
    public final TextView btn1, btn2, btn3, btn4, btn5;
    public final LinearLayout customLayout;

    public AutoResolutionListener(FreeStyleActivity activity, TextView btn1, TextView btn2, TextView btn3, TextView btn4, TextView btn5, LinearLayout customLayout) {
        this.activity = activity;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.customLayout = customLayout;
    }

    @Override
    public void onClick(View view) {
        activity.updateOptionStyles(1, btn1, btn2, btn3, btn4, btn5, customLayout);
    }
}
