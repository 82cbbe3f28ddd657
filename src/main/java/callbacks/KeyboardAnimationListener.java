/*
 * Animation listener that makes the custom keyboard visible as soon as its animation starts, so
 * the view is on screen for the whole slide; the end and repeat steps change nothing.
 */
package callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.bratero.politicalframes.Fragments.CustomKeyboardView;

/**
 * Keeps the keyboard shown while its slide-in animation runs.
 */
public final class KeyboardAnimationListener implements Animation.AnimationListener {
    public final CustomKeyboardView keyboardView;

    public KeyboardAnimationListener(CustomKeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        keyboardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
