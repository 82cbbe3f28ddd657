/*
 * Shows party frame cards from asset icons. Each icon is decoded by Glide as a Bitmap and
 * delivered to a SliderBitmapTarget. That target sets the image and, after layout, sizes the lock
 * overlay container and shows or hides it from the frame's locked flag. Card taps go to a
 * ShareClickListener built with the adapter, the holder and 1. The ItemClickCallback is kept on
 * the adapter as listener.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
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

public class PartyCardAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<AssetItem> frames;
    /**
     * Callback kept for code that holds this adapter; nothing in this class calls it.
     */
    public final ItemClickCallback listener;

    public PartyCardAdapter(Activity activity, List<AssetItem> list, ItemClickCallback callback) {
        this.activity = activity;
        this.frames = list;
        this.listener = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Extend holder design from your custom xml file
        View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_view_party_frames, parent, false);
        return new FrameViewHolder(itemView);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder viewHolder = (FrameViewHolder) holder;
        // Bind your data to view components from holder
        AssetItem frame = frames.get(position);
        // A null frame binds nothing, so the holder keeps its earlier image, overlay and listener.
        if (frame != null) {
            try {
                RequestBuilder<Bitmap> loadImage = Glide.with(activity).asBitmap()
                        .load("file:///android_asset/" + frame.iconPath);

                // A custom target, instead of into(ImageView), lets SliderBitmapTarget run its
                // layout step after the bitmap has been set.
                loadImage.into(new SliderBitmapTarget(this, viewHolder, frame));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            viewHolder.card.setOnClickListener(new ShareClickListener(this, viewHolder, 1));

        }

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public MaterialCardView card;
        /**
         * Lock overlay; ViewHeightLayoutListener sets its height and visibility.
         */
        public RelativeLayout container;


        public FrameViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView);
            card = view.findViewById(R.id.mcvParent);
            container = view.findViewById(R.id.rl_locked);

        }
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

}
