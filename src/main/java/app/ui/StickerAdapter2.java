/*
 * Shows sticker thumbnails from a list of image URI strings, each decoded by Glide as a bitmap at
 * a requested 90 by 90 pixel size. A tap passes the row's position at click time to the
 * ItemClickCallback through StickerClickListener2, so the callback receives an index into items,
 * not the string. The FilterState constructor argument is not stored.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import layers.FilterState;
import callbacks.ItemClickCallback;

public class StickerAdapter2 extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Kept by reference; its size is the row count, and null entries are allowed.
     */
    public final List<String> items;
    public final ItemClickCallback listener;

    public StickerAdapter2(Activity activity, List<String> list, FilterState filterState, ItemClickCallback callback) {
        this.activity = activity;
        this.items = list;
        this.listener = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Extend holder design from your custom xml file
        View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_stickers, parent, false);
        return new StickerViewHolder(itemView);
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder frameViewHolder = (StickerViewHolder) holder;
        // Bind your data to view components from holder
        String frameURI = items.get(position);
        // A null entry gets no listener, so a recycled holder keeps the previous row's; its image
        // is cleared.
        if (frameURI != null) {
            ((RequestBuilder) Glide.with(this.activity).asBitmap()
                    .override(90, 90)).load(frameURI).into(frameViewHolder.image);
            frameViewHolder.itemView.setOnClickListener(new StickerClickListener2(this, frameViewHolder));

        } else {
            // Clearing also cancels any request still running for this view, so an earlier row's
            // image cannot arrive later.
            Glide.with(this.activity).clear(frameViewHolder.image);
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the single thumbnail view. With no per-position view type, holders are reused across
     * rows.
     */
    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;


        public StickerViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_stickers);

        }
    }
}
