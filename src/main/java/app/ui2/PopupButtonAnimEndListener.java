/*
 * When a popup button's animation ends, clears the button's animator and calls onAnimationFinished
 * only if the button's state is 1.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bratero.politicalframes.CustomUi.CustomPopupButton;

public class PopupButtonAnimEndListener extends AnimatorListenerAdapter {
    public final CustomPopupButton button;

    public PopupButtonAnimEndListener(CustomPopupButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The animator is cleared before the state check, so onAnimationFinished runs with no
        // animator set.
        button.animator = null;
        if (button.state == 1) {
            button.onAnimationFinished();
        }
    }
}
