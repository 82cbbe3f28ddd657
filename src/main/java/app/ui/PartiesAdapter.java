/*
 * Lists parties with an icon loaded from the app's assets and a title. Each row's tap goes to a
 * PartyClickListener that receives this adapter, the row's party and a preference store named
 * "count2". Each bind also copies the stored "pr2" value into the public progress field, so
 * progress holds the value read at the most recent bind.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import models.PartyItem;
import prefs.PreferenceStore;

public class PartiesAdapter extends RecyclerView.Adapter<PartiesAdapter.PartyViewHolder> {
    public final Context context;
    public final List<PartyItem> parties;

    public PartiesAdapter(Context context, List<PartyItem> parties) {
        this.context = context;
        this.parties = parties;
    }

    @NonNull
    @Override
    public PartyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_parties_dashboard, parent, false);
        return new PartyViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull PartyViewHolder holder, final int position) {
        final PartyItem item = parties.get(position);
        if (item != null) {
            final String sourcePath = "file:///android_asset/" + item.iconPath;
            // If starting the load throws, the error is printed and the row still gets its title
            // and click handler.
            try {
                Glide.with(context).asBitmap().load(sourcePath).into(holder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.title.setText(item.title);

            PreferenceStore preferenceStore = new PreferenceStore(context, "count2");
            // This reads 0 when the key has never been written.
            progress = preferenceStore.preferences.getInt("pr2", 0);

            holder.itemView.setOnClickListener(new PartyClickListener(this, preferenceStore, item));

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position;
    }


    @Override
    public int getItemCount() {
        return parties.size();
    }

    public int progress;

    public class PartyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public PartyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
