/*
 * Item-click callback for the quotes screen that records the tapped entry's title as
 * QuotesActivity.authorName.
 */
package app.ui.listeners;

import com.bratero.politicalframes.Activities.QuotesActivity;

import callbacks.ItemClickCallback;
import models.Category;

import java.util.List;

/**
 * Stores the name of the selected item on the quotes screen.
 */
public class QuotesItemSelectListener implements ItemClickCallback {
    public final QuotesActivity activity;
    public final List items;

    public QuotesItemSelectListener(QuotesActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(int position) {
        // items is a raw List, so each element must be a Category and position must be in range,
        // or the cast or get throws.
        activity.authorName = ((Category)items.get(position)).title;
    }
}
