/*
 * Drives a crop view's rotation and scale animation. onStart flags the view as animating, and
 * onUpdate interpolates angle and scale linearly and redraws. onFinish snaps to the final values
 * and relayouts before clearing the flag.
 */
package app.crop;

import anim.AnimationCallback;

import com.bratero.politicalframes.CropPlugin.CropImageView;

public class CropAnimationListener implements AnimationCallback {
    public final CropImageView view;
    public final float startX;
    public final float deltaX;
    public final float startY;
    public final float deltaY;
    public final float targetRotation;
    public final float targetY;

    public CropAnimationListener(CropImageView view, float f, float f2, float f3, float f4, float f5, float f6) {
        this.view = view;
        this.startX = f;
        this.deltaX = f2;
        this.startY = f3;
        this.deltaY = f4;
        this.targetRotation = f5;
        this.targetY = f6;
    }

    @Override
    public void onStart() {
        view.isAnimating = true;
    }

    @Override
    public void onUpdate(float progress) {
        // Linear interpolation: for example, startX 0, deltaX 90 and progress 0.5 give an angle of
        // 45.
        view.angle = this.startX + (this.deltaX * progress);
        view.scale = this.startY + (this.deltaY * progress);
        view.applyTransform();
        view.invalidate();
    }

    @Override
    public void onFinish() {
        // The final angle is reduced modulo 360, so a target of 450 ends as 90.
        view.angle = this.targetRotation % 360.0f;
        view.scale = this.targetY;
        view.animationState = null;
        CropImageView cropView = view;
        cropView.setupLayout(cropView.viewWidth, view.viewHeight);
        view.isAnimating = false;
    }
}
