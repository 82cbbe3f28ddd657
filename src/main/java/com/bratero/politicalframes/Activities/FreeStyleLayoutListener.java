/*
 * Runs once after the first global layout, then copies the container's current height onto the
 * overlay's layout params; the overlay's width is left unchanged.
 */
package com.bratero.politicalframes.Activities;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public class FreeStyleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FreeStyleActivity.LayoutCallback holder;

    public FreeStyleLayoutListener(FreeStyleActivity.LayoutCallback holder) {
        this.holder = holder;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        this.holder.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.holder.overlay.getLayoutParams();
        layoutParams.height = this.holder.container.getHeight();
        this.holder.overlay.setLayoutParams(layoutParams);
    }
}
