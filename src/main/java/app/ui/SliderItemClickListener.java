/*
 * Toggles a slider row's button container with a fade animation on tap. The open or closed state
 * lives on the adapter, so all rows share one flag.
 */
package app.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.za.bannermaker.flexmaker.postermaker.R;

public class SliderItemClickListener implements View.OnClickListener {
    public final ImageSliderAdapter2 adapter;
    public final ImageSliderAdapter2.SliderViewHolder holder;

    public SliderItemClickListener(ImageSliderAdapter2 imageSliderAdapter, ImageSliderAdapter2.SliderViewHolder sliderViewHolder) {
        this.adapter = imageSliderAdapter;
        this.holder = sliderViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (!adapter.expanded) {
            adapter.expanded = true;
            // Records the tapped row so that binding any other position later clears expanded.
            adapter.expandedPosition = holder.getAdapterPosition();
            holder.itemContainer.setVisibility(View.VISIBLE);
            holder.itemContainer.startAnimation(AnimationUtils.loadAnimation(adapter.activity, R.anim.fade_in_anim));
        } else {
            holder.itemContainer.startAnimation(AnimationUtils.loadAnimation(adapter.activity, R.anim.fade_out_anim));
            holder.itemContainer.setVisibility(View.INVISIBLE);
            adapter.expanded = false;
        }
    }
}
