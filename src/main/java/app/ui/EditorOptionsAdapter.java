/*
 * Shows the editor's option rows. Each row gets a title, which is hidden for the entry named
 * "back", a lock or unlock badge chosen from the item's unlocked flag, and an icon loaded by Glide
 * from the options folder of the app assets. Glide hands the drawable to a ShapeDrawableTarget
 * built with this adapter and holder instead of loading straight into the view. Taps go to a
 * QuoteShareListener built with the adapter, the item and 1. The options list is kept by
 * reference, and its size is the row count.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import callbacks.OptionClickListener;
import models.OptionItem;

public class EditorOptionsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<OptionItem> options;
    public final OptionClickListener listener;
    public int selectedPosition = 0;
    /** Which list the rows hold: 1 while they are the user-image options. */
    public int mode;

    public EditorOptionsAdapter(Context context, List<OptionItem> options, OptionClickListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Extend holder design from your custom xml file
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_editor_options, parent, false);
        return new EditorOptionViewHolder(itemView);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditorOptionViewHolder optionViewHolder = (EditorOptionViewHolder) holder;
        // Bind your data to view components from holder
        OptionItem option = options.get(position);
        // A null entry binds nothing, so the holder keeps whatever an earlier bind put in it.
        if (option != null) {
            String imgUrl = "file:///android_asset/options/" + option.file;
            // name must not be null, because equals is called on it.
            if (!option.name.equals("back")) {
                optionViewHolder.title.setVisibility(View.VISIBLE);
                optionViewHolder.title.setText(option.name);
            } else {
                optionViewHolder.title.setVisibility(View.GONE);
            }

            optionViewHolder.icon.setImageResource(option.unlocked ? R.drawable.unlock : R.drawable.lock_wh);
            // Exceptions thrown while the request is being started are printed and swallowed, so
            // binding still goes on to set the click listener.
            try {
                Glide.with(context).asDrawable().load(imgUrl).into(new ShapeDrawableTarget(this, optionViewHolder));
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            optionViewHolder.itemView.setOnClickListener(new QuoteShareListener(this, option, 1));
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only ever rebound
     * at the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so they do not follow an item that moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the icon and title views, which are looked up once per inflated row.
     */
    public class EditorOptionViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;


        public EditorOptionViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tv_title);
            MaterialCardView mcv = view.findViewById(R.id.mcv_item);
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
