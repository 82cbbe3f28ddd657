package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bratero.politicalframes.Activities.EditFrameActivity;

/**
 * Click listener bound to an {@link Activity}. Two cases are handled:
 * <ul>
 *   <li>{@code 0}: triggers {@link Activity#onBackPressed()} on an {@link EditFrameActivity}.</li>
 *   <li>otherwise: opens the market page of this app's package via
 *       {@link Intent#ACTION_VIEW} on the {@code market://} URI; shows a toast if that fails.</li>
 * </ul>
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * kind selects the behaviour in onClick, and host must match it: an EditFrameActivity for 0,
     * any Activity otherwise.
     */
    public ActivityClickListener(Activity host, int kind) {
        this.action = kind;
        this.target = host;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((EditFrameActivity) target).onBackPressed();
                break;
            default:
                rateApplication((Activity) target);
                break;
        }
    }

    private void rateApplication(Activity host) {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + host.getPackageName()));
            host.startActivity(rateIntent);
        } catch (Exception e) {
            Toast.makeText(host, "Operation Not Supported", Toast.LENGTH_SHORT).show();
        }
    }
}
