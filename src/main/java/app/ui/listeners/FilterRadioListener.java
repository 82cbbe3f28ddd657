/*
 * Turns a radio choice in the event-filter dialog into the screen's active filter. The chosen
 * number is committed to preferences under "eventFilter" and copied into pendingCount, then read
 * back into eventFilter before the event list is refreshed and the dialog closed. The preference
 * write must come before the read-back, because that read decides what eventFilter becomes.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.widget.RadioGroup;

import com.bratero.politicalframes.Activities.ViewEventScreen;
import com.za.bannermaker.flexmaker.postermaker.R;

/**
 * Selects which event filter is shown: persists the choice to preferences,
 * stores it on the screen, lists the frames it keeps, then dismisses the dialog.
 */
public class FilterRadioListener implements RadioGroup.OnCheckedChangeListener {
    /** The host activity instance. */
    public final ViewEventScreen screen;

    /** The dialog to dismiss after a selection is made. */
    public final Dialog dialog;

    /**
     * Construct the listener.
     * @param activity the host activity
     * @param dialog   the filter dialog
     */
    public FilterRadioListener(ViewEventScreen activity, Dialog dialog) {
        this.screen = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = 0;
        // Each radio id maps to its own number, radio1 to 1 up to radio7 to 7. That number is
        // written, committed and stored in pendingCount. An id outside these seven writes nothing
        // and leaves pendingCount unchanged.
        switch (checkedId) {
            case R.id.radio1:
                screen.preferences.editor.putInt("eventFilter", 1);
                screen.preferences.editor.commit();
                index = 1;
                screen.pendingCount = index;
                break;
            case R.id.radio2:
                screen.preferences.editor.putInt("eventFilter", 2);
                screen.preferences.editor.commit();
                index = 2;
                screen.pendingCount = index;
                break;
            case R.id.radio3:
                screen.preferences.editor.putInt("eventFilter", 3);
                screen.preferences.editor.commit();
                index = 3;
                screen.pendingCount = index;
                break;
            case R.id.radio4:
                screen.preferences.editor.putInt("eventFilter", 4);
                screen.preferences.editor.commit();
                index = 4;
                screen.pendingCount = index;
                break;

            case R.id.radio5:
                screen.preferences.editor.putInt("eventFilter", 5);
                screen.preferences.editor.commit();
                screen.pendingCount = 5;
                index = 5;
                break;
            case R.id.radio6:
                screen.preferences.editor.putInt("eventFilter", 6);
                screen.preferences.editor.commit();
                index = 6;
                screen.pendingCount = 6;
                break;
            case R.id.radio7:
                screen.preferences.editor.putInt("eventFilter", 7);
                screen.preferences.editor.commit();
                index = 7;
                screen.pendingCount = index;
                break;
        }

        // The value is read back from preferences rather than taken from index. For radio3,
        // eventFilter becomes 3; for an unmatched id it keeps the previously stored number, or 0
        // if none was ever written.
        screen.eventFilter = screen.preferences.preferences.getInt("eventFilter", 0);
        // eventFilter is assigned first so showEvents runs with the new selection already in
        // place.
        screen.showEvents();
        System.out.println("vvvvvvvvvvvvvvvvvvnt1--="+screen.eventFilter+" : "+screen.pendingCount);
        dialog.dismiss();
    }
}
