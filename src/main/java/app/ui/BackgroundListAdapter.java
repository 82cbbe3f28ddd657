/*
 * Shows a list of background image paths, one row each, and loads each path as a bitmap through
 * Glide into a BackgroundImageTarget for that row. Tapping a row creates a mode 0
 * ItemActionClickListener with the shared listener and the row's path, which applies that
 * background to a quote. The list is held by reference, so getItemCount reflects changes made to
 * it elsewhere.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

public class BackgroundListAdapter extends RecyclerView.Adapter<BackgroundListAdapter.BackgroundViewHolder> {
    public final Activity activity;
    public final List<String> backgrounds;
    public final OnBackgroundClickListener listener;

    public BackgroundListAdapter(Activity activity, List<String> backgrounds, OnBackgroundClickListener listener) {
        this.activity = activity;
        this.backgrounds = backgrounds;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_background_list, parent, false);
        return new BackgroundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
        String path = backgrounds.get(position);
        // A null path gets no new image and no click handler, so a recycled row keeps whatever its
        // previous binding set.
        if (path != null) {
            RequestBuilder<Bitmap> request = Glide.with(activity).asBitmap().load(path);
            request.into(new BackgroundImageTarget(this, holder));
            // Mode 0 makes the listener get cast to DialogQuoteHolder on click, so the listener
            // given here must be one.
            holder.itemView.setOnClickListener(new ItemActionClickListener(listener, backgrounds.get(position), 0));
        }

    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    /**
     * This interface has no methods and serves only as the declared type of the object that
     * ItemActionClickListener casts to DialogQuoteHolder.
     */
    public interface OnBackgroundClickListener {
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BackgroundViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_row_bg_list);
        }
    }
}
