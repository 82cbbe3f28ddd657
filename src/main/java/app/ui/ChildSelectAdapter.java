/*
 * Shows the tiles of one background row. Each tile is loaded from the app's assets as a 256 by 256
 * bitmap and may carry a lock or done badge. Taps go to a FontOptionClickListener that receives
 * this adapter, the asset, its section, the holder and a preference store named "slv".
 * RowSelectAdapter creates one instance per bound row and then sets parentPosition and
 * parentAdapter. The remaining selection fields start as null or -1 and are not read within this
 * class.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bratero.politicalframes.CustomUi.CustomImageView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import models.AssetItem;
import models.BackgroundSection;
import prefs.PreferenceStore;

public class ChildSelectAdapter extends RecyclerView.Adapter<ChildSelectAdapter.ChildViewHolder> {
    public final Context context;
    public final ExtendedFloatingActionButton fab;
    public final List<BackgroundSection> items;
    public RowSelectAdapter parentAdapter;
    public String lastPath;
    public BackgroundSection lastRow, pendingRow;
    public int parentPosition = -1, selectedIndex = -1 , lastSelected = -1;

    public ChildSelectAdapter(Context context, ExtendedFloatingActionButton fab, List<BackgroundSection> items) {
        this.context = context;
        this.fab = fab;
        this.items = items;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_child_select_bg, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        BackgroundSection group = items.get(position);
        // The same position indexes both the outer list and the chosen section's items, so each
        // section must hold at least position + 1 items; for example, the tile at position 2 shows
        // items.get(2).items.get(2).
        AssetItem item = group.items.get(position);
        String sourcePath = "file:///android_asset/" + item.path;
        Glide.with(context).asBitmap().override(256, 256).load(sourcePath).into(holder.image);

        // A locked asset always shows the lock badge on a translucent primary card, whatever the
        // section's selected flag. Otherwise a selected section shows the done badge and an
        // unselected one hides the card.
        if (item.locked) {
            holder.iconCard.setVisibility(View.VISIBLE);
            holder.iconCard.setCardBackgroundColor(context.getResources().getColor(R.color.primaryTrp));
            holder.lockIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.lock_icon));
        } else {
            if (group.selected) {
                holder.iconCard.setVisibility(View.VISIBLE);
                holder.iconCard.setCardBackgroundColor(context.getResources().getColor(R.color.blue_trp));
                holder.lockIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.done_icon));
            } else holder.iconCard.setVisibility(View.GONE);

        }

        holder.itemView.setTag(position);
        // A new preference store wrapper is created on every bind and handed to the click
        // listener.
        final PreferenceStore preferenceStore = new PreferenceStore(context, "slv");
        holder.itemView.setOnClickListener(new FontOptionClickListener(this, item, group, holder, preferenceStore));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as the view type gives each position its own type, so RecyclerView reuses
     * a holder only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public CustomImageView image;
        public CardView iconCard;
        public ImageView lockIcon;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView_gridview_row);
            iconCard = itemView.findViewById(R.id.slv_icon);
            lockIcon = itemView.findViewById(R.id.iv_lock);
            image.isGridItem = true;
        }
    }
}
