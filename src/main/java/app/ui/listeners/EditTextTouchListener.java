/*
 * Takes over touch handling for the message text field. Each touch event first switches the
 * activity to its Urdu keyboard and highlights the language button. Only the lift that ends a
 * touch moves the cursor, placing it from the touch point through the field's text layout.
 */
package app.ui.listeners;

import android.app.Activity;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.bratero.politicalframes.Activities.TextInputActivity;

public final class EditTextTouchListener implements View.OnTouchListener {
    public final TextInputActivity inputActivity;
    public final Activity activity;


    public EditTextTouchListener(TextInputActivity textInputActivity, Activity activity) {
        this.inputActivity = textInputActivity;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TextInputActivity textInputActivity = this.inputActivity;
        Activity activity = this.activity;
        // These two calls run for every event of a touch, including down and move, not once per
        // tap.
        textInputActivity.highlightLanguageButton(true);
        textInputActivity.setupUrduKeyboard(activity);
        // Every action but ACTION_UP is consumed by returning true, without moving
        // the cursor.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        EditText editText = (EditText) view;
        Layout layout = editText.getLayout();
        // Touch coordinates are shifted by the field's scroll offsets so that a scrolled field
        // maps the touch to the text actually under the finger. y picks the line and x the
        // character offset on it.
        float x = motionEvent.getX() + ((float) textInputActivity.messageEditText.getScrollX());
        int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical((int) (motionEvent.getY() + ((float) textInputActivity.messageEditText.getScrollY()))), x);
        // Offset 0 leaves the selection unchanged. Past the touched line's width the offset is
        // used as is; otherwise the cursor goes one character earlier.
        if (offsetForHorizontal > 0) {
            if (x > layout.getLineMax(layout.getLineForVertical((int) (motionEvent.getY() + ((float) textInputActivity.messageEditText.getScrollY()))))) {
                textInputActivity.messageEditText.setSelection(offsetForHorizontal);
            } else {
                textInputActivity.messageEditText.setSelection(offsetForHorizontal - 1);
            }
        }
        // The cursor is made visible even when offset 0 left the selection unchanged.
        textInputActivity.messageEditText.setCursorVisible(true);
        return true;
    }
}
