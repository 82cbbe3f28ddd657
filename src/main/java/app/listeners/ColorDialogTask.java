/*
 * Runnable that puts a SmallTextColorAdapter tagged "shadow" over the given items on the list and
 * then shows the bottom sheet; everything it needs is captured at construction.
 */
package app.listeners;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.ui.SmallTextColorAdapter;
import layers.FilterState;

/**
 * Fills the shadow sheet's colour list and shows the sheet.
 */
public final class ColorDialogTask implements Runnable {
    public final Activity activity;
    public final List items;
    public final FilterState callback;
    public final RecyclerView recyclerView;
    public final BottomSheetDialog dialog;

    public ColorDialogTask(Activity activity, List items, FilterState callback, RecyclerView recyclerView, BottomSheetDialog dialog) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
        this.recyclerView = recyclerView;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // With no list the adapter step is skipped, and the sheet still opens.
        if (recyclerView != null) {
            recyclerView.setAdapter(new SmallTextColorAdapter(activity, items, callback, "shadow"));
        }
        // The visibility check makes a repeated run harmless while the sheet is already open.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
