/*
 * Carries the popup listener, the quote's row holder, the quote and its open dialog as one object,
 * so that the background list shown inside that dialog can reach all four through a single
 * listener.
 */
package app.ui;

import android.app.Dialog;

import models.Quote;

public final class DialogQuoteHolder implements BackgroundListAdapter.OnBackgroundClickListener {
    public final QuotePopupListener popupListener;
    public final VideoRowHolder quoteHolder;
    public final Quote quote;
    public final Dialog dialog;

    public DialogQuoteHolder(QuotePopupListener quotePopupListener, VideoRowHolder quoteViewHolder, Quote quote, Dialog dialog) {
        this.popupListener = quotePopupListener;
        this.quoteHolder = quoteViewHolder;
        this.quote = quote;
        this.dialog = dialog;
    }
}
