/*
 * Binds a list of background options into rows that each show a title and an icon from the app's
 * assets, with one row highlighted as the selection. The chosen index is kept in selectedPosition
 * and is shared with each row's click listener. A click reports the row's position to the
 * callback, stores it as the new selection and rebinds every row so that the highlight moves.
 * Until the first click, the selection defaults to index 1, so the second row starts highlighted.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickCallback;

import com.bumptech.glide.Glide;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import models.BackgroundOption;

public class BackgroundAdapter extends RecyclerView.Adapter {
    /**
     * Source of the rows: the row count and the bound item are both read from this list by index.
     */
    public final List<BackgroundOption> options;
    public final Context context;
    public final ItemClickCallback callback;

    /**
     * The value -1 means nothing has been chosen yet. The first bind replaces it with 1, and
     * clicks overwrite it with the tapped row's adapter position.
     */
    public int selectedPosition = -1;

    public BackgroundAdapter(Context context, List<BackgroundOption> options, ItemClickCallback callback) {
        this.context = context;
        this.options = options;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_change_bg_resize, parent, false);
        return new BackgroundViewHolder(view);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder optionHolder = (BackgroundViewHolder) holder;
        BackgroundOption option = options.get(position);

        optionHolder.optionLabel.setText(option.title);
        Glide.with(context)
                .load("file:///android_asset/options/" + option.iconPath)
                .into(optionHolder.optionImage);

        // This runs inside binding, so the default is already in place before the comparison below
        // runs for the very first row.
        if (selectedPosition == -1) {
            selectedPosition = 1;
        }

        // Both branches set the card, label and icon tint, because the rebind after a click has to
        // repaint the previously selected row in the unselected colors.
        if (selectedPosition == position) {
            int colorEnabled = context.getResources().getColor(R.color.light_blue_600);
            optionHolder.optionCard.setCardBackgroundColor(colorEnabled);
            optionHolder.optionLabel.setTextColor(colorEnabled);
            optionHolder.optionImage.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
        } else {
            int colorDisabled = context.getResources().getColor(R.color.crop_text_color);
            optionHolder.optionCard.setCardBackgroundColor(colorDisabled);
            optionHolder.optionLabel.setTextColor(colorDisabled);
            optionHolder.optionImage.setColorFilter(ContextCompat.getColor(context, R.color.crop_icon_color), PorterDuff.Mode.SRC_IN);
        }

        // Only an option titled exactly "Circle" gets the 52-pixel corner radius. Every other row
        // keeps whatever radius its card already has.
        if (option.title.equals("Circle")) {
            optionHolder.optionCard.setRadius(52f);
        }

        // A new listener is made on every bind and captures this holder and option, so it reads
        // the row's position only when the click happens.
        optionHolder.itemView.setOnClickListener(new BackgroundOptionClickListener(this, optionHolder, option));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id and the view type both equal the position, so each position has its own view
        // type and a holder is only ever reused for the same position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the icon, card and label views, which are looked up once from the row layout.
     */
    public class BackgroundViewHolder extends RecyclerView.ViewHolder {

        public ImageView optionImage;

        public CardView optionCard;

        public TextView optionLabel;

        public BackgroundViewHolder(@NonNull View itemView) {
            super(itemView);

            optionImage = itemView.findViewById(R.id.iv_bg_row_crop);
            optionCard = itemView.findViewById(R.id.cv_bg_row_crop);
            optionLabel = itemView.findViewById(R.id.tv_bg_row_crop);
        }
    }
}
