/*
 * Forwards a tap on a quote category card to the adapter's ItemClickCallback, passing the row's
 * current adapter position.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickCallback;

public final class CategoryClickListener implements View.OnClickListener {
    public final QuotesCategoryAdapter adapter;
    public final QuotesCategoryAdapter.QuotesCategoryViewHolder holder;

    public CategoryClickListener(QuotesCategoryAdapter quotesCategoryAdapter, QuotesCategoryAdapter.QuotesCategoryViewHolder quotesCategoryViewHolder) {
        this.adapter = quotesCategoryAdapter;
        this.holder = quotesCategoryViewHolder;
    }

    @Override
    public final void onClick(View view) {

        QuotesCategoryAdapter quotesCategoryAdapter =  this.adapter;
        RecyclerView.ViewHolder  quotesCategoryViewHolder =  this.holder;

        ItemClickCallback itemClickCallback = quotesCategoryAdapter.styleHelper;
        // The position is read at click time, not at bind time, so a row that has moved since
        // binding still reports its current index. RecyclerView returns NO_POSITION (-1) while the
        // holder is being removed, and that value is passed on unchanged.
        int adapterPosition = quotesCategoryViewHolder.getAdapterPosition();

        itemClickCallback.onItemClick(adapterPosition);

    }



}
