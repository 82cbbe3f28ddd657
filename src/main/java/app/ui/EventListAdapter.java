/*
 * Binds each event's title, subtitle and asset image into a card row and loads the image with
 * Glide. The image path is taken as relative to the assets root. Card taps are wired to a
 * QuoteSaveListener built with this adapter, the event and 1. The events list is kept by
 * reference, and its size is the row count.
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

import java.util.List;

import models.EventItem;

/**
 * Lists events whose images are assets. Tapping a card passes the event to QuoteSaveListener.
 */
public class EventListAdapter extends RecyclerView.Adapter {
    /**
     * Glide.with(activity) ties each image request to this activity's lifecycle.
     */
    public final Activity activity;
    public final List<EventItem> events;

    public EventListAdapter(Activity activity, List<EventItem> events) {
        this.activity = activity;
        this.events = events;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Extend holder design from your custom xml file
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_view_all_events, parent, false);
        return new EventViewHolder(itemView);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder viewHolder = (EventViewHolder) holder;
        // Bind your data to view components from holder
        EventItem item = events.get(position);
        // A null event binds nothing, so the holder keeps the text, image and listener from its
        // earlier bind.
        if (item != null) {
            viewHolder.title.setText(item.title);
            viewHolder.subtitle.setText(item.subtitle);

            String imageUri = "file:///android_asset/" + item.imagePath;
            // Exceptions thrown while the request is being started are printed, and binding still
            // sets the card listener.
            try {
                Glide.with(activity).asBitmap().load(imageUri).into(viewHolder.image);
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            viewHolder.card.setOnClickListener(new QuoteSaveListener(this, item, 1));
        }
    }

    /**
     * One view type per position means holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the views of one card, looked up once when the row is inflated.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public MaterialCardView card;
        public TextView title;
        public TextView subtitle;

        public EventViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView);
            card = view.findViewById(R.id.mcvParent);
            title = view.findViewById(R.id.tv_title);
            subtitle = view.findViewById(R.id.tv_subtitle);
        }
    }

    @Override
    public int getItemCount() {
        return events.size();
    }
}
