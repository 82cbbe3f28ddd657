/*
 * Lists upcoming events, each with an icon from assets and a subtitle; the title view is always
 * set to a single space. clickCount is shared between this adapter and every row's
 * EventClickListener. Each bind reloads it from the "count2" store under the key "pr2", and each
 * click increments it and writes it back before opening the event screen.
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

import models.EventItem;
import prefs.PreferenceStore;

public class UpcomingEventAdapter extends RecyclerView.Adapter {
    /**
     * Shared by all rows and overwritten with the stored value on every bind. A click therefore
     * increments the count stored at the latest bind, plus any clicks made since then.
     */
    public int clickCount;

    public final Context context;
    public final List<EventItem> events;

    public UpcomingEventAdapter(Context context, List<EventItem> events) {
        this.context = context;
        this.events = events;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_upcoming_events, parent, false);
        return new UpcomingEventViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever reused for the position it
        // was created for.
        return position;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UpcomingEventViewHolder eventHolder = (UpcomingEventViewHolder) holder;
        EventItem option = this.events.get(position);

        if (option == null) {
            return;
        }

        // The title always shows a single space; only the subtitle carries the event's text.
        eventHolder.eventTitle.setText(" ");
        eventHolder.eventSubtitle.setText(option.subtitle);
        try {
            Glide.with(context)
                    .asBitmap()
                    .load("file:///android_asset/"+option.iconPath)
                    .into(eventHolder.eventIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new store is created on every bind, and its preferences and editor are what the click
        // listener uses to save the count.
        PreferenceStore prefs = new PreferenceStore(context, "count2");
        this.clickCount = prefs.preferences.getInt("pr2", 0);

        // The listener gets this same store so that it writes to the same file and key that the
        // bind reads from.
        eventHolder.itemView.setOnClickListener(new EventClickListener(this, prefs, option));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public class UpcomingEventViewHolder extends RecyclerView.ViewHolder {
        public ImageView eventIcon;
        public TextView eventTitle;
        public TextView eventSubtitle;

        public UpcomingEventViewHolder(@NonNull View itemView) {
            super(itemView);

            eventIcon = itemView.findViewById(R.id.iv_icon);
            eventTitle = itemView.findViewById(R.id.tv_title);
            eventSubtitle = itemView.findViewById(R.id.tv_subtitle);
        }
    }
}
