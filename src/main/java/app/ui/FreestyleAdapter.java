/*
 * Shows freestyle background assets as tiles. Each is loaded from the app's assets at 196 by 196
 * into a FreestyleImageTarget kept on its holder. A tap on a tile's card goes through a mode 0
 * ChangeBackgroundClickListener, which passes the holder's current position to selectionListener.
 * The items list is held by reference and read on every bind and count.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import callbacks.ItemClickCallback;
import models.AssetItem;

public class FreestyleAdapter extends RecyclerView.Adapter<FreestyleAdapter.FreestyleViewHolder> {
    public final Context context;
    public final List<AssetItem> items;
    public final ItemClickCallback selectionListener;

    public FreestyleAdapter(Context context, List<AssetItem> items, ItemClickCallback selectionListener) {
        this.context = context;
        this.items = items;
        this.selectionListener = selectionListener;
    }

    @NonNull
    @Override
    public FreestyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_change_bg_freestyle, parent, false);
        return new FreestyleViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull FreestyleViewHolder holder, int position) {
        AssetItem item = items.get(position);
        // A null item skips both the load and the click binding, so a recycled holder keeps its
        // previous image and listener.
        if (item != null) {

            String sourcePath = "file:///android_asset/" + item.path;
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().override(196, 196).load(sourcePath);
            // The load goes into a FreestyleImageTarget bound to this holder; the holder's earlier
            // load is cleared first, so its late result can't land in the rebound cell.
            Glide.with(context).clear(holder.target);
            // The into call returns the target it was given; it is stored so the next bind of this
            // holder can clear it.
            holder.target = request.into(new FreestyleImageTarget(this, holder));
            // A new listener is attached on each bind; it reads the adapter position only when
            // clicked.
            holder.card.setOnClickListener(new ChangeBackgroundClickListener(this, holder, 0));

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FreestyleViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public MaterialCardView card;
        /**
         * This stays null until the holder is first bound.
         */
        public FreestyleImageTarget target;

        public FreestyleViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_icon);
            card = itemView.findViewById(R.id.mcv_item);
        }
    }
}
