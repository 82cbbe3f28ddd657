/*
 * Shows the crop ratio choices and highlights the current one. Each CropItem supplies a label, an
 * optional icon under assets/crop and an optional fixed card size. CropRatioClickListener writes
 * selectedPosition and reaches the crop screen through cropState. Because getItemViewType returns
 * the position, a holder is only reused for its own position, so per-item card sizes or radii
 * cannot leak between rows.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bratero.politicalframes.CropPlugin.CropImageView;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import app.crop.CropLayoutPair;
import models.CropItem;

public class CropAdapter extends RecyclerView.Adapter {
    /**
     * Stays -1 until the first bind sets it to 1; afterwards it holds the adapter position of the
     * last tapped row.
     */
    public int selectedPosition;
    public final Context context;
    public final List<CropItem> items;
    public final CropLayoutPair cropState;

    public class CropViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public CardView card;
        public TextView label;

        public CropViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_bg_row_crop);
            this.card = view.findViewById(R.id.cv_bg_row_crop);
            this.label = view.findViewById(R.id.tv_bg_row_crop);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, final int position) {
        CropViewHolder holder = (CropViewHolder) holder0;
        CropAdapter host = this;
        final CropItem item = host.items.get(position);

        holder.label.setText(item.label);
        // A file name of exactly ".png" means no icon, so no load is started and the image view
        // keeps whatever it shows.
        if (!item.fileName.equals(".png")) {
            Glide.with(host.context).load("file:///android_asset/crop/" + item.fileName).into(holder.image);
        }

        // Applied only when both sizes are nonzero; the card's current sizes are overwritten at
        // once, so only the item's width and height count, and these params suit a RelativeLayout
        // parent.
        if (item.width != 0 && item.height != 0) {
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(holder.card.getWidth(), holder.card.getHeight());
            params.height = item.height;
            params.width = item.width;
            holder.card.setLayoutParams(params);
        }

        // Nothing selected yet: the second ratio is the default
        if (host.selectedPosition == -1) {
            // This runs during binding, before the comparison below, so with fewer than two items
            // no row is highlighted.
            host.selectedPosition = 1;
        }

        // Card background and label share one color; SRC_IN keeps the icon's shape and replaces
        // its colors with the tint.
        if (host.selectedPosition == position) {
            int color = context.getResources().getColor(R.color.light_blue_600);
            holder.card.setCardBackgroundColor(color);
            holder.label.setTextColor(color);
            holder.image.setColorFilter(ContextCompat.getColor(host.context, R.color.white), PorterDuff.Mode.SRC_IN);
        } else {
            int color = context.getResources().getColor(R.color.crop_text_color);
            holder.card.setCardBackgroundColor(color);
            holder.label.setTextColor(color);
            holder.image.setColorFilter(ContextCompat.getColor(host.context, R.color.crop_icon_color), PorterDuff.Mode.SRC_IN);
        }

        // Only the item labelled exactly "Circle" gets a 52-pixel corner radius.
        if (item.label.equals("Circle")) {
            holder.card.setRadius(52f);
        }

        host.context.getSharedPreferences("slv", 0).edit();

        holder.itemView.setOnClickListener(new CropRatioClickListener(this, item, holder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_crop_fragment, parent, false);
        return new CropViewHolder(view);
    }

    public CropAdapter(Context context, List<CropItem> items, CropImageView cropImageView, CropLayoutPair cropState) {
        // -1 means nothing is selected yet; see onBindViewHolder.
        selectedPosition = -1;
        this.context = context;
        this.items = items;
        this.cropState = cropState;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
