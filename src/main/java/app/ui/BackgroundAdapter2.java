/*
 * Lists AssetItem thumbnails read from the app's packaged assets. onCreateViewHolder inflates a
 * row whose FreestyleViewHolder keeps the image, card and lock overlay. onBindViewHolder decodes
 * the item's asset through Glide at 196 by 196 pixels and hands the bitmap to a BitmapTarget,
 * which sets it on the holder's image. It also shows the lock overlay for locked items and puts an
 * ItemClickListener, built from this adapter and the holder, on the card.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import callbacks.ItemClickCallback;
import models.AssetItem;

public class BackgroundAdapter2 extends RecyclerView.Adapter {

    public final ItemClickCallback listener;
    public final Context context;
    /**
     * Kept by reference, so getItemCount and binding see later changes made through the same list.
     */
    public final List<AssetItem> items;

    public class FreestyleViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout lockLayout;
        public MaterialCardView card;

        public FreestyleViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.iv_icon);
            this.card = (MaterialCardView) view.findViewById(R.id.mcv_item);
            this.lockLayout = (RelativeLayout) view.findViewById(R.id.rl_locked);
        }
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates FreestyleViewHolder rows.
        FreestyleViewHolder holder = (FreestyleViewHolder) viewHolder;
        AssetItem item = this.items.get(i);
        // A null entry binds nothing, so a recycled row keeps the image, lock state and click
        // listener of its last item.
        if (item != null) {
            String url = "file:///android_asset/" + item.path;
            RequestBuilder<Bitmap> asBitmap = Glide.with(this.context)
                    .asBitmap()
                    .override(196, 196);
            RequestBuilder load = asBitmap.load(url);
            load.into(new BitmapTarget(this, holder));
            // Both branches set the visibility because rows are recycled and would otherwise keep
            // the last item's overlay.
            if (item.locked) {
                holder.lockLayout.setVisibility(View.VISIBLE);
            } else {
                holder.lockLayout.setVisibility(View.GONE);
            }
            holder.card.setOnClickListener(new ItemClickListener(this, holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_change_bg_freestyle, parent, false);
        return new FreestyleViewHolder(view);
    }

    public BackgroundAdapter2(Context context, List<AssetItem> items, ItemClickCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
