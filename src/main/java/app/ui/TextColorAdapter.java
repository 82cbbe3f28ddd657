/*
 * Shows a row of text color swatches. The first is drawn as a black custom-color entry with a
 * picker icon; the rest show their own colors. The swatch at selectedPosition shows its highlight
 * card. Every swatch's click goes to a ColorPickClickListener built with this adapter, the holder
 * and the color.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.za.bannermaker.flexmaker.postermaker.R;

import models.ColorItem;
import layers.FilterState;

import java.util.List;

public class TextColorAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<ColorItem> colors;
    public final FilterState styleHelper;
    /**
     * Index of the highlighted swatch; the start value -1 highlights none.
     */
    public int selectedPosition = -1;

    public TextColorAdapter(Activity activity, List<ColorItem>colors, FloatingActionButton fab, FilterState styleHelper) {
        this.activity = activity;
        this.colors = colors;
        this.styleHelper = styleHelper;
    }

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewh, int position) {
        TextColorViewHolder item = (TextColorViewHolder) viewh;

        ColorItem line = colors.get(position);

        // Position 0 ignores its ColorItem's color and shows the picker icon instead.
        if (position == 0) {
            item.button.setBackgroundColor(activity.getResources().getColor(R.color.black));
            item.picker.setVisibility(View.VISIBLE);
        } else {
            item.picker.setVisibility(View.GONE);
            item.button.setBackgroundColor(line.color);
        }

        // Both branches set visibility, so a rebound holder never keeps an earlier highlight.
        if (selectedPosition == position) {
            item.card.setVisibility(View.VISIBLE);
        } else {
            item.card.setVisibility(View.GONE);
        }

        // Each bind creates a new listener that captures the current holder and color.
        item.button.setOnClickListener(new ColorPickClickListener(this, item, line));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_text_colors, parent, false);
        return new TextColorViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The item count follows the list size at call time.
        return colors.size();
    }

    public class TextColorViewHolder extends RecyclerView.ViewHolder {
        public View button;
        public CardView card;
        public ImageView picker;

        public TextColorViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button_id_row_rv1);
            card = itemView.findViewById(R.id.slv_icon);
            picker = itemView.findViewById(R.id.iv_picker);

        }
    }

}
