/*
 * Shows saved images in a slider, one row per SavedImage, with delete and share buttons in a
 * container that stays hidden until the row is tapped. The open or closed state is shared by all
 * rows through expanded and expandedPosition. SliderItemClickListener sets these on a tap, and
 * onBindViewHolder clears expanded when it binds any other position. Delete taps go to
 * DeleteImageClickListener with the bound position and the listener passed in here. Share taps go
 * to ShareClickListener2 with the item.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import models.SavedImage;

public class ImageSliderAdapter2 extends RecyclerView.Adapter {
    public final List<SavedImage> items;
    public final ImageSliderListener listener;
    public final Activity activity;
    /**
     * Position recorded by the tap that last opened a row's container.
     */
    public int expandedPosition = 0;
    public boolean expanded = false;

    /**
     * Declares no methods; DeleteImageClickListener casts the instance to DialogHandler to reach
     * the dialog and the owning adapter.
     */
    public interface ImageSliderListener {
    }

    public ImageSliderAdapter2(Activity activity, List<SavedImage> list, ImageSliderListener imageSliderListener) {
        this.activity = activity;
        this.items = list;
        this.listener = imageSliderListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Extend holder design from your custom xml file
        View itemView = LayoutInflater.from(activity).inflate(R.layout.rv_row_img_slider, parent, false);
        return new SliderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SliderViewHolder sliderViewHolder = (SliderViewHolder) holder;
        SavedImage savedImage = this.items.get(position);
        // This listener is set before the null check, so it is set for a null entry too, and it
        // captures position now instead of reading it on click.
        sliderViewHolder.deleteButton.setOnClickListener(new DeleteImageClickListener(sliderViewHolder, this.listener, savedImage, position));
        // Bind your data to view components from holder
        if (savedImage != null) {
            Glide.with(this.activity).load(savedImage.path).into(sliderViewHolder.image);
            String str = savedImage.path;
            // Takes the part after the last slash; for example, /storage/Pictures/a.png gives
            // a.png. A path with no slash gives the whole string, because lastIndexOf returns -1
            // and the substring starts at 0.
            String name = str.substring(str.lastIndexOf("/") + 1);
            sliderViewHolder.title.setText(name);

            // Binding any row other than the recorded one clears the shared flag, so scrolling
            // away collapses the state.
            if (expandedPosition != position) {
                expanded = false;
            }

            // This only hides the container; a row bound while expanded is still true keeps the
            // container's current visibility.
            if (!expanded) {
                sliderViewHolder.itemContainer.setVisibility(View.INVISIBLE);
            }

            sliderViewHolder.itemView.setOnClickListener(new SliderItemClickListener(this, sliderViewHolder));

            sliderViewHolder.shareButton.setOnClickListener(new ShareClickListener2(this, savedImage));
        }
    }

    /**
     * Each position is its own view type, so holders are not reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class SliderViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView deleteButton;
        public TextView shareButton;
        public TextView title;
        public RelativeLayout itemContainer;

        public SliderViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_img_slider);
            title = view.findViewById(R.id.tv_title_sq_iv);
            deleteButton = view.findViewById(R.id.btn_delete);
            shareButton = view.findViewById(R.id.btn_share);
            itemContainer = view.findViewById(R.id.rel_items_saved);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
