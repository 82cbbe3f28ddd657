package listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratero.politicalframes.Activities.FreeStyleActivity;

/**
 * Save dialog's "HD (quality 70)" button: highlights it and sets the export quality through
 * FreeStyleActivity.updateOptionStyles(3, ...).
 */
public final class HdResolutionListener implements View.OnClickListener {
    public final FreeStyleActivity activity;
    public final TextView btn1, btn2, btn3, btn4, btn5;
    public final LinearLayout customLayout;

    public HdResolutionListener(FreeStyleActivity activity, TextView btn1, TextView btn2, TextView btn3, TextView btn4, TextView btn5, LinearLayout customLayout) {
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
        activity.updateOptionStyles(3, btn1, btn2, btn3, btn4, btn5, customLayout);
    }
}
