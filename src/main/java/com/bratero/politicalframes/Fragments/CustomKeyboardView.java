package com.bratero.politicalframes.Fragments;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The on-screen Urdu keyboard of TextInputActivity (layouts res/xml/kbd_urdu1 and kbd_urdu2).
 */
public class CustomKeyboardView extends KeyboardView {

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        // The two-argument constructor is the one that layout inflation calls.
        super(context, attrs);
    }
}
