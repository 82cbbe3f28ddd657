/*
 * Lists quote categories as cards with a title and an icon, and reports a card tap to the
 * ItemClickCallback given at construction. The tap goes through CategoryClickListener, which reads
 * the holder's position at click time, so the callback receives an index into categories.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.za.bannermaker.flexmaker.postermaker.R;

import models.Category;
import callbacks.ItemClickCallback;

import java.util.List;

public class QuotesCategoryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<Category> categories;
    /**
     * Receives the tapped row's adapter position; CategoryClickListener reads this field directly.
     */
    public final ItemClickCallback styleHelper;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewh, int position) {
        QuotesCategoryViewHolder item = (QuotesCategoryViewHolder) viewh;

        Category line = categories.get(position);
        // A null category leaves the recycled views unchanged and gets no click listener.
        if (line != null) {

            item.title.setText(line.title);

            try {

                // iconRes is handed to Glide as the load source. The try catches only exceptions
                // thrown while starting the request.
                Glide.with(activity).asBitmap().load(line.iconRes).into(item.icon);

            } catch (Exception e) {

                e.printStackTrace();

            }

            // The new listener holds the holder, not the position, so a row that moves later still
            // reports its current index.
            item.card.setOnClickListener(new CategoryClickListener(this, item));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_quotes_category, parent, false);
        return new QuotesCategoryViewHolder(v);
    }

    public QuotesCategoryAdapter(Activity activity, List<Category> categories, ItemClickCallback styleHelper) {
        this.activity = activity;
        this.categories = categories;
        this.styleHelper = styleHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are reused only for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class QuotesCategoryViewHolder extends RecyclerView.ViewHolder {
        public MaterialCardView card;
        public ImageView icon;
        public TextView title;

        public QuotesCategoryViewHolder(View itemView) {

            super(itemView);

            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            card = itemView.findViewById(R.id.mcv_item);

        }
    }
}
