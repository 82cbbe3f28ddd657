/*
 * Lists app entries with a title, a rating text and an icon loaded from the app's assets, and
 * gives each row a RateClickListener built with this adapter. Each bind also rereads a stored
 * counter into the progress field.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.za.bannermaker.flexmaker.postermaker.R;

import models.OtherAppItem;
import prefs.PreferenceStore;

import java.util.List;

public class OtherAppsAdapter extends RecyclerView.Adapter {
    public final List<OtherAppItem> items;
    public final Context context;
    /**
     * Holds the counter read under "pr2" from the "count2" store, default 0. All rows share it,
     * and every bind overwrites it.
     */
    public int progress;

    public OtherAppsAdapter(Context context, List<OtherAppItem>items) {
        this.context = context;
        this.items = items;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewh, int position) {
        OtherAppsViewHolder item = (OtherAppsViewHolder) viewh;

        OtherAppItem line = items.get(position);
        // A null entry is skipped, leaving the row's views and click listener as they were.
        if (line!= null) {

            item.title.setText(line.appTitle);
            item.rating.setText(line.appRating);

            try {

                // Paths are relative to the assets folder. The try catches only exceptions thrown
                // while starting the request, not later load failures.
                Glide.with(context).asBitmap().load("file:///android_asset/" + line.appIconPath).into(item.icon);

            } catch (Exception e) {

                e.printStackTrace();

            }

            // A new store is opened on every bind, so the value read is the latest saved count.
            PreferenceStore prefs = new PreferenceStore(context, "count2");
            progress = prefs.preferences.getInt("pr2", 0);

            item.itemView.setOnClickListener(new RateClickListener(this, prefs, line));


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_other_apps, parent, false);
        return new OtherAppsViewHolder(v);
    }



    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OtherAppsViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title, rating;

        public OtherAppsViewHolder(View itemView) {

            super(itemView);

            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            rating = itemView.findViewById(R.id.tv_rating);

        }
    }
}
