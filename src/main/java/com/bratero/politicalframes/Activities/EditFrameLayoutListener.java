/*
 * Sizes an edit screen's views once, after the first layout pass. The container is set to full
 * parent width and content height, its measured size is stored on the activity, and the overlay
 * and the transparent background view are resized to that same size. The sizes are then printed to
 * standard output. The container, the overlay and the activity are all reached through the holder
 * passed in.
 */
package com.bratero.politicalframes.Activities;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.za.bannermaker.flexmaker.postermaker.R;

public class EditFrameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Supplies the container, the overlay and the activity whose fields this listener reads and
     * writes.
     */
    public final EditFrameActivity.LayoutCallback holder;

    public EditFrameLayoutListener(EditFrameActivity.LayoutCallback holder) {
        this.holder = holder;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Unregistering first makes this run only once; otherwise each later layout, including
        // those requested by the setLayoutParams calls below, would run it again.
        this.holder.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.holder.container.getLayoutParams();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        layoutParams.width = -1;
        layoutParams.height = -2;
        this.holder.container.setLayoutParams(layoutParams);
        // setLayoutParams only requests a new layout, so the measured sizes read here come from
        // the pass that fired this callback.
        this.holder.activity.layoutWidth = this.holder.container.getMeasuredWidth();
        this.holder.activity.layoutHeight = this.holder.container.getMeasuredHeight();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.holder.overlay.getLayoutParams();
        layoutParams2.width = this.holder.container.getMeasuredWidth();
        layoutParams2.height = this.holder.container.getMeasuredHeight();
        this.holder.overlay.setLayoutParams(layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) this.holder.activity.bgTransparentView.getLayoutParams();
        layoutParams3.width = this.holder.container.getMeasuredWidth();
        layoutParams3.height = this.holder.container.getMeasuredHeight();
        this.holder.activity.bgTransparentView.setLayoutParams(layoutParams3);
        this.holder.activity.bgTransparentView.setImageResource(R.drawable.transparent_bg);
        StringBuilder b = new StringBuilder("vvvvvvvcr0001-=");
        b.append(this.holder.activity.layoutWidth);
        b.append(":");
        b.append(this.holder.activity.layoutHeight);
        // Each println writes one tagged width:height line, so the stored, container, background
        // and overlay sizes can be compared.
        System.out.println(b.toString());
        StringBuilder b2 = new StringBuilder("vvvvvvvcr0002-=");
        b2.append(this.holder.container.getMeasuredWidth());
        b2.append(":");
        b2.append(this.holder.container.getMeasuredHeight());
        System.out.println(b2.toString());
        StringBuilder b3 = new StringBuilder("vvvvvvvcr0003-=");
        b3.append(this.holder.activity.bgTransparentView.getMeasuredWidth());
        b3.append(":");
        b3.append(this.holder.activity.bgTransparentView.getHeight());
        System.out.println(b3.toString());
        StringBuilder b4 = new StringBuilder("vvvvvvvcr0004-=");
        b4.append(this.holder.overlay.getMeasuredWidth());
        b4.append(":");
        b4.append(this.holder.overlay.getMeasuredHeight());
        System.out.println(b4.toString());
    }
}
