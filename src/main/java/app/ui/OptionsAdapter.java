/*
 * Shows editor options, each row with a title and an icon that Glide loads from the app's assets
 * into a PartyFrameDrawableTarget built from this adapter and the holder. The adapter-wide enabled
 * flag tints and fades every row. Taps go to a SelectClickListener carrying the bound option.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.za.bannermaker.flexmaker.postermaker.R;

import callbacks.OptionClickListener;
import models.OptionItem;

import java.util.List;

public class OptionsAdapter extends RecyclerView.Adapter {
    public final List<OptionItem> options;
    public final Context context;
    public final OptionClickListener listener;
    /**
     * This flag is read only while binding, so rows must be rebound, for example with
     * notifyDataSetChanged, before a change shows.
     */
    public boolean enabled = true;

    public OptionsAdapter(Context context, List<OptionItem> options, OptionClickListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public OptionViewHolder(View v) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.iv_icon);
            title = (TextView) v.findViewById(R.id.tv_title);
            final MaterialCardView card = (MaterialCardView) v.findViewById(R.id.mcv_item);
        }
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so a row view is never recycled into another
        // position.
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_editor_options, parent, false));
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OptionViewHolder h = (OptionViewHolder) holder;
        final OptionItem option = this.options.get(position);

        // A null entry binds nothing and keeps whatever the view already shows.
        if (option != null) {
            String path = String.valueOf("file:///android_asset/options/") + option.file;

            // The item named exactly "back" shows no title. A null name throws here.
            if (option.name.equals("back")) {
                h.title.setVisibility(View.GONE);
            } else {
                h.title.setVisibility(View.VISIBLE);
                h.title.setText(option.name);
            }
            // Disabled rows fade to 30% opacity, stop responding to taps and take a dark tint.
            // Enabled rows reset all three, since a view can be rebound.
            if (!enabled) {
                h.itemView.setEnabled(false);
                h.itemView.setAlpha(0.3F);
                ImageViewCompat.setImageTintList(h.icon, ColorStateList.valueOf(Color.parseColor("#1F1F1F")));
                h.title.setTextColor(context.getResources().getColor(R.color.black_pr));
            } else {
                ImageViewCompat.setImageTintList(h.icon, ColorStateList.valueOf(Color.parseColor("#004200")));
                h.title.setTextColor(context.getResources().getColor(R.color.primaryColor));
                h.itemView.setEnabled(true);
                h.itemView.setAlpha(1.0F);
            }
            // Errors thrown while starting the load are only logged, so the row still gets its
            // click listener.
            try {
                com.bumptech.glide.Glide.with(this.context).asDrawable().load(path).into(new PartyFrameDrawableTarget(this, h));
            } catch (Exception e) {
                e.printStackTrace();
            }
            h.itemView.setOnClickListener(new SelectClickListener(this, option));

        }
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }
}
