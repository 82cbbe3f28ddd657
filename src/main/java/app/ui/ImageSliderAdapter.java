/*
 * Shows a row of drawable images, one per array entry, each in a card slider layout with a click
 * listener that does nothing.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.bannermaker.flexmaker.postermaker.R;

public class ImageSliderAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Holds drawable resource ids, one per page. After the array is replaced, the caller must
     * notify the adapter for the list to refresh.
     */
    public Integer[] images;

    public ImageSliderAdapter(Activity activity, Integer[] images) {
        this.activity = activity;
        this.images = images;
    }

    /**
     * Registers through the base method.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final ImageSliderViewHolder viewHolder = (ImageSliderViewHolder) holder;

        // Unboxing throws NullPointerException if an entry is null.
        int line = images[pos];

        viewHolder.icon.setImageResource(line);

        viewHolder.itemView.setOnClickListener(new NoOpClickListener(pos));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(activity).inflate(R.layout.row_card_slider, parent, false);
        return new ImageSliderViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter.
     */
    public class ImageSliderViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public ImageSliderViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_rcs);
        }
    }
}
