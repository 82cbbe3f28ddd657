/*
 * Shows sticker images in a list; each entry is a string handed to Glide as the model to load. A
 * tap on a row reports its adapter position to the callback through StickerClickListener. The
 * FilterState constructor argument is not kept.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickCallback;

import com.bumptech.glide.Glide;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import layers.FilterState;

public class StickerAdapter extends RecyclerView.Adapter {
    /**
     * Entries are passed unchanged to Glide's load, and null is allowed as an entry.
     */
    public final List<String> stickers;
    public final Context context;
    public final ItemClickCallback callback;

    public StickerAdapter(Context context, List<String> stickers, FilterState state, ItemClickCallback callback) {
        this.context = context;
        this.stickers = stickers;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_shapes, parent, false);
        return new StickerViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder optionHolder = (StickerViewHolder) holder;
        // A null entry clears the recycled row's image; its previous click listener stays.
        String option = this.stickers.get(position);

        if (option == null) {
            // Clearing also cancels any pending load into this view, so an earlier request cannot
            // fill the row later.
            Glide.with(context).clear(optionHolder.stickerImage);
            return;
        }

        // asBitmap decodes a single frame, so an animated source shows as a still image.
        Glide.with(context)
                .asBitmap()
                .load(option)
                .into(optionHolder.stickerImage);

        // The listener reads the holder's position when the click happens, so a row that has moved
        // still reports its current index.
        optionHolder.itemView.setOnClickListener(new StickerClickListener(this, optionHolder));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    /**
     * Holds the single image view from the row layout.
     */
    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView stickerImage;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            stickerImage = itemView.findViewById(R.id.iv_stickers);
        }
    }
}
