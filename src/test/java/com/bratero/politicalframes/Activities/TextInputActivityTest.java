/*
 * Robolectric tests start the text input screen with text and colour extras, as the frame editor
 * does, and check what it hands back. Done finishes the activity with RESULT_OK, returns the text
 * colour unchanged and includes the "text" extra only when the field is not empty. A placeholder
 * string starts the field empty. The Urdu test drives a KeyboardActionHandler built over the
 * activity's own field and keyboard view, so typed keys land in messageEditText.
 */
package com.bratero.politicalframes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the Urdu keyboard shows only where drawn text changes pixels
public class TextInputActivityTest {

    /** Started as EditFrameActivity.onTextInputRequested starts it, for request 54. */
    private TextInputActivity start(String text) {
        // The activity reads these two extras; textColor is echoed back in the result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextInputActivity.class)
                .putExtra("text", text).putExtra("textColor", Color.RED);
        return Robolectric.buildActivity(TextInputActivity.class, intent).setup().get();
    }

    @Test
    public void doneReturnsTheTypedTextAndTheTextColour() {
        TextInputActivity activity = start("click & hold to edit text");
        // The placeholder "click & hold to edit text" is not put into the field, so the user
        // starts from empty.
        assertEquals("", activity.messageEditText.getText().toString());

        activity.messageEditText.setText("Vote for change");
        activity.findViewById(R.id.doneBtn).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Vote for change", shadow.getResultIntent().getStringExtra("text"));
        // The colour comes back unchanged, as passed in start().
        assertEquals(Color.RED, shadow.getResultIntent().getIntExtra("textColor", 0));
    }

    @Test
    public void anEmptyFieldReturnsNoText() {
        TextInputActivity activity = start("Old text");
        // Any other incoming text is shown for editing.
        assertEquals("Old text", activity.messageEditText.getText().toString());

        activity.findViewById(R.id.btn_clear_edittext).performClick();
        activity.findViewById(R.id.doneBtn).performClick();

        // After the clear button empties the field, the result has no "text" extra at all rather
        // than an empty string.
        assertFalse(shadowOf(activity).getResultIntent().hasExtra("text"));
    }

    @Test
    public void urduKeysTypeTheirTextAndTheSwitchKeyChangesLayout() {
        TextInputActivity activity = start("ا");
        // Puts the cursor after the single starting letter, so typed text is appended after it.
        activity.messageEditText.setSelection(1);
        activity.findViewById(R.id.urduBtn).performClick();
        assertEquals(View.VISIBLE, activity.keyboardView.getVisibility());

        android.inputmethodservice.Keyboard first = activity.keyboardView.getKeyboard();
        // An inner class, so it is built on the activity instance and given the same edit text and
        // keyboard view the screen uses.
        TextInputActivity.KeyboardActionHandler keys = activity.new KeyboardActionHandler(activity, activity.messageEditText, activity.keyboardView);
        keys.onText("ب");
        // onText inserts at the cursor: "ا" followed by the typed "ب" gives "اب".
        assertEquals("اب", activity.messageEditText.getText().toString());

        // Key code -116 swaps the keyboard view to a different Keyboard object, and key code -115
        // below hides the view.
        keys.onKey(-116, null);
        assertTrue(first != activity.keyboardView.getKeyboard());
        keys.onKey(-115, null);
        assertEquals(View.GONE, activity.keyboardView.getVisibility());
    }
}
