/*
 * Pops an image button on tap. onClick starts a 300 ms animator from 0 to 1 and hands this view to
 * its update and end helpers, while onDraw scales the drawing about the centre according to
 * progress. onAnimationFinished resets state and progress, redraws, and only then notifies the
 * click listener, so the callback comes after the pop rather than at the tap.
 */
package com.bratero.politicalframes.CustomUi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui2.PopupButtonAnimEndListener;
import app.ui2.PopupButtonUpdater;

/**
 * An image button that pops (grows and settles back) when tapped; when the pop ends
 * ({@link #onAnimationFinished()}) it tells its OnButtonClickListener.
 */
public class CustomPopupButton extends AppCompatImageView implements View.OnClickListener {
    public ValueAnimator animator;
    /** 1 while a pop started by a tap runs. */
    public int state;
    /** Pop progress, 0 to 1. */
    public float progress;
    public OnButtonClickListener onButtonClickListener;

    public CustomPopupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener; outside code hooks in through
        // setOnButtonClickListener instead.
        setOnClickListener(this);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // While an earlier animator is still held, a tap returns without starting another pop.
        if (animator != null) {
            return;
        }
        state = 1;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(new PopupButtonUpdater(this));
        animator.addListener(new PopupButtonAnimEndListener(this));
        animator.start();
    }

    public void onAnimationFinished() {
        state = 0;
        progress = 0f;
        invalidate();
        if (onButtonClickListener != null) {
            onButtonClickListener.onButtonClick();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The sine makes the scale rise and fall: progress 0 gives 1.0, 0.5 gives 1.25, and 1
        // gives 1.0 again, so the button ends at its normal size.
        float scale = 1f + 0.25f * (float) Math.sin(Math.PI * progress);
        canvas.save();
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }

    public interface OnButtonClickListener {
        void onButtonClick();
    }
}
