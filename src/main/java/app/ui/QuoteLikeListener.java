/*
 * Toggles the liked state of one quote row. Liked quotes are kept as texts in the adapter's
 * likedQuotes and saved under "like" through the given editor. A like fills the heart and an
 * unlike empties it. On the "Liked" filter, an unlike also drops the row from quotes and items,
 * and once none remain it shows the empty text and ad view and hides the list. A null likedQuotes
 * makes clicks do nothing.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.bratero.politicalframes.Activities.QuotesActivity;
import com.bratero.politicalframes.Ads.AppControllerZ;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.HashSet;

import models.Quote;

public final class QuoteLikeListener implements View.OnClickListener {
    public final QuoteAdapter host;
    public final Quote item;
    public final SharedPreferences.Editor editor;
    public final VideoRowHolder holder;
    public final int position;

    @Override
    public void onClick(View v) {
        // Quotes are matched by text, so two quotes with the same text share one liked state.
        if (host.likedQuotes != null && !this.host.likedQuotes.contains(this.item.text)) {
            this.host.likedQuotes.add(this.item.text);
            // A fresh HashSet is stored so the saved set never shares an object with likedQuotes.
            this.editor.putStringSet("like", new HashSet<>(this.host.likedQuotes));
            this.editor.apply();
            this.host.showToast("Added to Liked");
            this.holder.likeButton.setImageResource(R.drawable.heart_filled_red);
            return;

        } else if (this.host.likedQuotes != null) {
            this.host.likedQuotes.remove(this.item.text);
            this.editor.putStringSet("like", new HashSet<>(this.host.likedQuotes));
            this.editor.apply();
            this.host.showToast("Removed from Liked");
            // Uses the position captured at bind, while the removal below uses the holder's
            // current adapter position.
            this.host.notifyItemChanged(this.position);
            this.holder.likeButton.setImageResource(R.drawable.heart_border);

            // In the liked list the unliked quote is removed from view
            if (this.host.filter != null && host.filter.equals("Liked")) {
                int pos = this.holder.getAdapterPosition();
                // The same index is removed from both lists, so quotes and items must stay
                // parallel.
                if (this.host.quotes.size() > 0) {
                    this.host.quotes.remove(pos);
                    this.host.items.remove(pos);
                }
                this.host.notifyItemRemoved(pos);

                int size = this.host.quotes.size();
                // Rebinds the rows after the removed one: with 5 quotes and pos 2, 4 remain and
                // rows 2 to 3 are refreshed.
                this.host.notifyItemRangeChanged(pos, size - pos);
                if (this.host.quotes.size() == 0) {
                    QuotesActivity activity = new QuotesActivity();

                    // The views are found on the adapter's own activity, so the visibility changes
                    // below apply to the screen already shown.
                    activity.quotesRecycler = this.host.activity.findViewById(R.id.rv_quotesItem);
                    activity.emptyText = this.host.activity.findViewById(R.id.empty_ty);
                    activity.adView = this.host.activity.findViewById(R.id.exit_dialog_adView);
                    activity.emptyText.setVisibility(View.VISIBLE);
                    activity.adView.setVisibility(View.VISIBLE);
                    activity.quotesRecycler.setVisibility(View.GONE);

                    if (!AppControllerZ.adFree) {
                        activity.loadAd();
                    } else {
                        activity.adView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public QuoteLikeListener(
            QuoteAdapter host, Quote item,
            SharedPreferences.Editor editor,
            VideoRowHolder holder, int position) {
        this.host = host;
        this.item = item;
        this.editor = editor;
        this.holder = holder;
        this.position = position;
    }

}
