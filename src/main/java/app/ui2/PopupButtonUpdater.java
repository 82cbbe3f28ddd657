/*
 * Copies each animation frame's value into a popup button's progress and requests a redraw.
 */
package app.ui2;

import android.animation.ValueAnimator;

import com.bratero.politicalframes.CustomUi.CustomPopupButton;

public class PopupButtonUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CustomPopupButton button;

    public PopupButtonUpdater(CustomPopupButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Reads the button's own animator, which must be set and must produce Float values, or the
        // cast fails.
        button.progress = (Float) button.animator.getAnimatedValue();
        button.invalidate();
    }
}
