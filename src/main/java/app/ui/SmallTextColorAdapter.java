/*
 * Shows a row of color swatches for one text effect named by styleName. The first swatch is drawn
 * black with a picker icon and opens a color dialog; the rest show their own colors. Clicks go to
 * ColorClickListener with type 0. That listener updates selectedPosition and the cached shadow
 * values here, and styles the text through styleHelper.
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

import com.za.bannermaker.flexmaker.postermaker.R;

import models.ColorItem;
import layers.FilterState;

import java.util.List;

public class SmallTextColorAdapter extends RecyclerView.Adapter {
    /**
     * ColorClickListener and ShadowStyleListener switch on this name; unknown names apply nothing.
     */
    public final String styleName;
    public final Activity activity;
    public final List<ColorItem> colors;
    /**
     * The click handlers cast this to EditableLayer, so it must be one for clicks to work.
     */
    public final FilterState styleHelper;
    /**
     * Index of the highlighted swatch. -1 means none, and position 0 is never selected.
     */
    public int selectedPosition = -1;
    /**
     * The last shadow values read from the selected text view by the click handlers, after zeros
     * were replaced.
     */
    public float shadowRadius = 0;
    public float shadowDx = 0;
    public float shadowDy = 0;

    public SmallTextColorAdapter(Activity activity, List<ColorItem> colors, FilterState styleHelper, String styleName) {
        this.activity = activity;
        this.colors = colors;
        this.styleHelper = styleHelper;
        this.styleName = styleName;
    }

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewh, int position) {
        SmallTextColorViewHolder item = (SmallTextColorViewHolder) viewh;

        ColorItem line = colors.get(position);

        // Position 0 ignores its own color; it is the custom-color entry.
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

        // Type 0 makes ColorClickListener treat the three objects as this adapter, the holder and
        // the color.
        item.button.setOnClickListener(new ColorClickListener(this, item, line, 0));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_text_colors_small, parent, false);
        return new SmallTextColorViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class SmallTextColorViewHolder extends RecyclerView.ViewHolder {
        public View button;
        public CardView card;
        public ImageView picker;

        public SmallTextColorViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button_id_row_rv1);
            card = itemView.findViewById(R.id.slv_icon);
            picker = itemView.findViewById(R.id.iv_picker);
        }
    }
}
