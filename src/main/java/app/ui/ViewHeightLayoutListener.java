/*
 * One-shot layout callback that matches a party frame row's lock overlay height to its image's
 * laid-out height. It then shows the overlay only for a locked frame while AppControllerZ.adFree
 * is false.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bratero.politicalframes.Ads.AppControllerZ;

public class ViewHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SliderBitmapTarget holder;

    public ViewHeightLayoutListener(SliderBitmapTarget sliderBitmapTarget) {
        this.holder = sliderBitmapTarget;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so it runs once per target; otherwise it would run again on every later
        // layout of the image.
        holder.holder.image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = holder.holder.container.getLayoutParams();
        params.height = holder.holder.image.getHeight();
        holder.holder.container.setLayoutParams(params);
        // For example, a locked frame with adFree false shows the overlay. An unlocked frame, or
        // any frame once adFree is true, hides it with GONE.
        if (holder.item.locked && !AppControllerZ.adFree) {
            holder.holder.container.setVisibility(View.VISIBLE);
        } else {
            holder.holder.container.setVisibility(View.GONE);
        }

    }

}
