/*
 * Shows post images from a list of URL strings. Each bind starts a bitmap load whose result is
 * delivered to an ImageLoadListener built with this adapter and the row holder. A tap on the row's
 * card goes to an ItemActionClickListener with mode 1.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

public class SocialPostAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * One image URL per row. A null entry leaves its row unloaded and without a new click
     * listener.
     */
    public final List<String> posts;
    public final ItemClickCallback callback;

    public SocialPostAdapter(Activity act, List<String> posts, ItemClickCallback cb){
        this.activity = act;
        this.posts = posts;
        this.callback = cb;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_social_post, parent, false);
        return new SocialPostViewHolder(view);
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
        SocialPostViewHolder postHolder = (SocialPostViewHolder) holder;
        String url = posts.get(position);

        // This returns before the click listener is set, so a null post gets no handler from this
        // bind.
        if (url == null) {
            return;
        }

        // Exceptions from building or starting the request, such as Glide rejecting a destroyed
        // activity, are printed. Binding then carries on and still wires the click listener.
        try {
            RequestBuilder requestBuilder = Glide.with(this.activity)
                    .asBitmap()
                    .load(url);

            requestBuilder.into(new ImageLoadListener(this, postHolder));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is attached to the card inside the row rather than to the whole item view.
        postHolder.postCard.setOnClickListener(new ItemActionClickListener(this, postHolder, 1));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Caches the image view and its enclosing card, which are looked up once from the row layout.
     */
    public class SocialPostViewHolder extends RecyclerView.ViewHolder {
        public ImageView postImage;
        public MaterialCardView postCard;

        public SocialPostViewHolder(@NonNull View itemView) {
            super(itemView);
            postImage = itemView.findViewById(R.id.imageView);
            postCard = itemView.findViewById(R.id.mcvParent);
        }
    }
}
