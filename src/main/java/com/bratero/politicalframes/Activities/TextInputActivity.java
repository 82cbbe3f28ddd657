/*
 * Lets the user type or edit a piece of text and hands it back to the calling activity as a
 * result. onCreate reads the starting text and color from the launching intent, routes every
 * button through the single onClick switch, and brings up the custom Urdu keyboard through
 * setupUrduKeyboard. The English button swaps that keyboard for the system soft keyboard instead.
 * Key presses on the custom keyboard reach the shared messageEditText through
 * KeyboardActionHandler. The Done button returns the editor's contents, with the original color,
 * via setResult before finishing.
 */
package com.bratero.politicalframes.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratero.politicalframes.Fragments.CustomKeyboardView;
import com.bratero.politicalframes.MainActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.za.bannermaker.flexmaker.postermaker.R;

import app.ui.listeners.EditTextTouchListener;
import app.ui.listeners.PlaceholderVisibilityWatcher;

import app.listeners.DismissDialogListener;
import callbacks.KeyboardAnimationListener;

public class TextInputActivity extends MainActivity implements View.OnClickListener {

    /**
     * Both fields point at this same activity; they are passed to helpers that need an Activity or
     * a Context.
     */
    public Activity hostActivity = this;
    public Context hostContext = this;
    public EditText messageEditText;
    public Keyboard keyboard;
    public CustomKeyboardView keyboardView;
    public TextView englishButton;
    public TextView urduButton;
    public ExtendedFloatingActionButton doneButton;
    public ImageButton closeButton;
    public String initialText;
    /**
     * Supplied by the caller, defaulting to Color.BLACK, and returned unchanged with the text so
     * the caller keeps its color.
     */
    public int textColor;
    public ImageView clearButton;
    /**
     * Flags value for showSoftInput, meaning no extra options.
     */
    public static final int NO_FLAG = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_keyboard);

        // The caller must supply "text"; the comparison further down calls equals on it, so a
        // launch without this extra fails there.
        initialText=getIntent().getStringExtra("text");
        textColor=getIntent().getIntExtra("textColor",Color.BLACK);



        messageEditText = findViewById(R.id.messageEditText);
        // Focus goes to the editor first so that key events dispatched through the activity by
        // KeyboardActionHandler reach it.
        messageEditText.requestFocus();

        keyboardView=findViewById(R.id.keyboardView);
        TextInputLayout placeholderLayout=findViewById(R.id.messageInputLayout);


        englishButton = (TextView) findViewById(R.id.englishBtn);
        urduButton = (TextView) findViewById(R.id.urduBtn);
        closeButton = findViewById(R.id.closeBtn);
        clearButton = findViewById(R.id.btn_clear_edittext);
        doneButton = findViewById(R.id.doneBtn);

        englishButton.setOnClickListener(this);
        urduButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        messageEditText.addTextChangedListener(new PlaceholderVisibilityWatcher(this, clearButton));

        // Urdu is the starting input mode: this call hides the system keyboard and shows the
        // custom one, though onResume hides the custom view again right after creation.
        setupUrduKeyboard(hostActivity);

        // The placeholder string the caller sends for untouched text is not copied into the
        // editor; the editor starts empty and shows a hint instead.
        if (initialText.equals("click & hold to edit text"))
        {
            messageEditText.setHint("Enter text here...");
        }
        else {
            messageEditText.setText(initialText);
        }

    }

    /**
     * Marks the active language: the chosen button gets the btn_bg background and white text,
     * while the other loses its background (resource 0 clears it) and gets black text.
     */
    public final void highlightLanguageButton(boolean langUrdu) {
        TextView colorButton;
        if (langUrdu){
            urduButton.setBackgroundResource(R.drawable.btn_bg);
            urduButton.setTextColor(Color.WHITE);
            englishButton.setBackgroundResource(0);
            colorButton=englishButton;

        } else {
            englishButton.setBackgroundResource(R.drawable.btn_bg);
            englishButton.setTextColor(Color.WHITE);
            urduButton.setBackgroundResource(0);
            colorButton=urduButton;
        }

        colorButton.setTextColor(Color.BLACK);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.btn_clear_edittext:
                if (messageEditText != null) messageEditText.setText("");
                break;
            case R.id.closeBtn:
                hideSoftKeyboard((hostActivity));
                // Leaving through back never calls setResult, so the caller gets the default
                // cancelled result and no text.
                onBackPressed();
                break;
            case R.id.urduBtn:
                highlightLanguageButton(true);
                setupUrduKeyboard(hostActivity);
                break;
            case R.id.doneBtn:
                hideSoftKeyboard((hostActivity));
                Intent returnIntent = new Intent();
                String text=messageEditText.getText().toString();

                // Empty text still returns RESULT_OK, but with an intent that carries neither
                // "text" nor "textColor", so the caller has to check for the extra.
                if (!TextUtils.isEmpty(text)){
                    returnIntent.putExtra("text",text);
                    returnIntent.putExtra("textColor", textColor);
                }

                setResult(RESULT_OK, returnIntent);
                finish();
                break;

            case R.id.englishBtn:
                highlightLanguageButton(false);

                // Switching to English hides the custom keyboard and opens the system keyboard on
                // the editor. It also drops the touch listener set in setupUrduKeyboard, so
                // touches no longer go through EditTextTouchListener.
                if (keyboardView != null)
                    keyboardView.setVisibility(View.GONE);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(messageEditText, NO_FLAG);
                if (messageEditText != null) messageEditText.setOnTouchListener(null);


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on every start and return, so the custom keyboard starts hidden even
        // though setupUrduKeyboard made it visible; it stays hidden until setupUrduKeyboard runs
        // again.
        keyboardView.setVisibility(View.GONE);
    }


    /**
     * Checks whether sample text draws on this device by rendering it into a 200x80 bitmap and
     * comparing that with a blank copy. If pixels changed, it installs the kbd_urdu1 layout and
     * shows the keyboard view, sliding it in when it was hidden. Otherwise it shows a dialog and
     * falls back to the system keyboard. Either way it ends by attaching the key handler and the
     * touch listener to the editor.
     */
    public void setupUrduKeyboard(Activity hostActivity) {
        keyboardView.setPreviewEnabled(false);

        hideSoftKeyboard( hostActivity);

        // Draw sample text into a bitmap and compare it with an untouched copy
        final float density = hostActivity.getResources().getDisplayMetrics().density;
        Bitmap orig = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
        // The copy is taken before any drawing, so it stays blank and serves as the reference for
        // sameAs.
        Bitmap b = orig.copy(Bitmap.Config.ARGB_8888, false);
        Canvas c = new Canvas(orig);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0, 0, 0));
        // Text size scales with screen density: at density 2.0 it is 28 pixels.
        paint.setTextSize((int) (14 * density));
        Rect bounds = new Rect();

        paint.getTextBounds("urdu", 0, 4, bounds);
        // Centers the sample: with 40x20 bounds, x = (200-40)/2 = 80 and the baseline y =
        // (80+20)/2 = 50.
        int x = (orig.getWidth() - bounds.width()) / 2;
        int y = (orig.getHeight() + bounds.height()) / 2;
        c.drawText("urdu", x, y, paint);

        // True when drawing changed some pixel, i.e. the text rendered.
        final boolean textRendered = !b.sameAs(orig);
        // Both bitmaps are recycled once the boolean is taken, since neither is read afterwards.
        b.recycle();
        orig.recycle();

        if (textRendered) {

            keyboard = new Keyboard(hostActivity, R.xml.kbd_urdu1);
            // The slide animation is attached only when the view was GONE, so showing an already
            // visible keyboard does not replay it.
            if (keyboardView.getVisibility() == View.GONE) {
                Animation animation = AnimationUtils.loadAnimation(hostContext, R.anim.slide_from_bottom);
                animation.setAnimationListener(new KeyboardAnimationListener(keyboardView));
                keyboardView.setAnimation(animation);
            }
            keyboardView.setVisibility(View.VISIBLE);
            keyboardView.setKeyboard(keyboard);

        } else {
            String appname = getResources().getString(R.string.app_name);
            AlertDialog alertDialog = new AlertDialog.Builder(hostActivity).setTitle(appname)
                    .setMessage("Punjabi keyboard is not supported by your device").setCancelable(false)
                    .setPositiveButton("OK", DismissDialogListener.INSTANCE)
                    .show();
            // The layout is still built, so keyboard is set after this method even while the view
            // stays hidden.
            keyboard = new Keyboard(hostActivity, R.xml.kbd_urdu1);
            keyboardView.setVisibility(View.GONE);
            ((InputMethodManager) hostActivity.getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(messageEditText, NO_FLAG);
            messageEditText.setOnTouchListener(null);
        }
        // A new handler is attached on each call, replacing the previous one; it edits the same
        // messageEditText.
        keyboardView.setOnKeyboardActionListener(new KeyboardActionHandler(hostActivity, messageEditText,keyboardView));
        // In the fallback branch this replaces the null listener set just above, so the editor
        // always ends up with EditTextTouchListener after this method.
        messageEditText.setOnTouchListener(new EditTextTouchListener(this,hostActivity));

    }


    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager=(InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the editor's window token, so messageEditText must already have been looked up in
        // onCreate.
        inputMethodManager.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
    }


    /**
     * Receives callbacks from the custom keyboard view. Control codes arrive in onKey; character
     * output arrives in onText, where it is spliced into inputField at the caret. Only onKey and
     * onText have bodies.
     */
    public class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
        public final Activity activity;
        public CustomKeyboardView keyboardView;
        public EditText inputField;


        public KeyboardActionHandler(final Activity activity, EditText textView, CustomKeyboardView keyboardView) {
            this.activity = activity;
            this.inputField = textView;
            this.keyboardView = keyboardView;
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Enter and delete are forwarded as key events; -115 hides the keyboard, -116/-117 switch layouts
            if (primaryCode == KeyEvent.KEYCODE_ENTER || primaryCode == KeyEvent.KEYCODE_DEL) {

                // Only ACTION_DOWN is sent, and the focused editor acts on the down event, so each
                // tap gives one newline or one deletion before the caret.
                long eventTime = System.currentTimeMillis();
                KeyEvent event = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN,
                        primaryCode, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                activity.dispatchKeyEvent(event);
            } else if (primaryCode == -115) {
                this.keyboardView.setVisibility(View.GONE);
            }
            else if (primaryCode==-116){
                // Each switch parses a new Keyboard from XML rather than reusing an instance.
                keyboardView.setKeyboard(new Keyboard(activity, R.xml.kbd_urdu2));
            }
            else if (primaryCode==-117){
                keyboardView.setKeyboard(new Keyboard(activity, R.xml.kbd_urdu1));
            }
        }

        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onText(CharSequence text) {

            // getSelectionEnd gives the caret, or the end of a selection; selected text is kept,
            // not replaced.
            int cursorPosition = inputField.getSelectionEnd();
            String textBefore = inputField.getText().toString();
            String textAfter = "";
            // Example: with "abc" and the caret at 1, inserting "x" gives "a" + "x" + "bc" =
            // "axbc". With the caret at the end (3), this branch is skipped and the text is
            // appended.
            if (cursorPosition < textBefore.length()) {
                textAfter = textBefore.substring(cursorPosition);
                textBefore = textBefore.substring(0, cursorPosition);
            }

            inputField.setText(textBefore + text + textAfter);
            // setText resets the caret, so it is placed again one past its old position, for
            // example from 1 to 2 after "axbc".
            inputField.setSelection(cursorPosition + 1);
        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    }


}
