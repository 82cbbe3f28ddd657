/*
 * Forwards a tap on an OptionsAdapter row to the adapter's listener with the bound OptionItem, but
 * only while the adapter's enabled flag is true. The flag is read at click time, so changing it
 * takes effect without a rebind.
 */
package app.ui;

import android.view.View;

import models.OptionItem;

public final class SelectClickListener implements View.OnClickListener {
    public final OptionsAdapter adapter;
    public final OptionItem item;

    public SelectClickListener(OptionsAdapter optionsAdapter, OptionItem optionItem) {
        this.adapter = optionsAdapter;
        this.item = optionItem;
    }

    @Override
    public final void onClick(View view) {
        OptionsAdapter optionsAdapter = this.adapter;
        OptionItem optionItem = this.item;
        if (optionsAdapter.enabled)
            optionsAdapter.listener.onOptionSelected(optionItem);
    }
}
