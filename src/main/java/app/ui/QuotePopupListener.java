package app.ui;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.CustomUi.CustomPopupButton;
import com.bumptech.glide.Glide;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import models.Quote;

/**
 * Holds the adapter, the row holder and the quote for the popup button; image targets reach the
 * thumbnail through holder. The popup button puts the next background behind the quote; a click
 * (the list button) opens the dialog of all backgrounds.
 */
public class QuotePopupListener implements CustomPopupButton.OnButtonClickListener, View.OnClickListener {
    public final QuoteAdapter quoteAdapter;

    public final VideoRowHolder holder;

    public final Quote quote;

    public QuotePopupListener(QuoteAdapter quoteAdapter, VideoRowHolder quoteViewHolder, Quote quote) {
        this.quoteAdapter = quoteAdapter;
        this.holder = quoteViewHolder;
        this.quote = quote;
    }

    @Override
    public void onButtonClick() {
        // likedIds holds the backgrounds; the one after the quote's current image comes next
        List<String> backgrounds = quoteAdapter.likedIds;
        if (backgrounds.isEmpty()) {
            return;
        }
        String next = backgrounds.get((backgrounds.indexOf(quote.imagePath) + 1) % backgrounds.size());
        quote.imagePath = next;
        quote.hasImage = true;
        Glide.with(quoteAdapter.context).asBitmap().load(next).into(new QuoteImagePopupTarget(this));
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(quoteAdapter.activity);
        dialog.setContentView(R.layout.dialog_background_list);
        RecyclerView list = dialog.findViewById(R.id.rv_background_list);
        list.setAdapter(new BackgroundListAdapter(quoteAdapter.activity, quoteAdapter.likedIds, new DialogQuoteHolder(this, holder, quote, dialog)));
        dialog.show();
    }
}
