package app.ui;

import com.bratero.politicalframes.CustomUi.CustomPopupButton;

import models.Quote;

/**
 * Holds the adapter, the row holder and the quote for the popup button; image targets reach the
 * thumbnail through holder.
 */
public class QuotePopupListener implements CustomPopupButton.OnButtonClickListener {
    public final QuoteAdapter quoteAdapter;

    public final VideoRowHolder holder;

    public final Quote quote;

    public QuotePopupListener(QuoteAdapter quoteAdapter, VideoRowHolder quoteViewHolder, Quote quote) {
        this.quoteAdapter = quoteAdapter;
        this.holder = quoteViewHolder;
        this.quote = quote;
    }
}
