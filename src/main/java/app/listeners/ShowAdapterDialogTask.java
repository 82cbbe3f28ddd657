/*
 * Builds a TextColorAdapter from the item list, the floating action button and the callback. It
 * attaches the adapter to the RecyclerView when there is one and shows the bottom sheet if it is
 * not already open. All view work happens inside run, so the caller picks the thread by where the
 * task is posted. The dialog must be non-null; a null RecyclerView just leaves the new adapter
 * unattached.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.TextColorAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import layers.FilterState;

import java.util.List;

public final class ShowAdapterDialogTask implements Runnable{
    public final Activity activity;
    public final List items;
    public final FloatingActionButton fab;
    public final FilterState callback;
    public final RecyclerView recyclerView;
    public final BottomSheetDialog dialog;

    public ShowAdapterDialogTask(Activity activity, List items, FloatingActionButton fab, FilterState callback, RecyclerView recyclerView, BottomSheetDialog dialog) {
        this.activity = activity;
        this.items = items;
        this.fab = fab;
        this.callback = callback;
        this.recyclerView = recyclerView;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        List items = this.items;
        FloatingActionButton fab = this.fab;
        FilterState callback = this.callback;
        RecyclerView recyclerView = this.recyclerView;
        Dialog dialog = this.dialog;
        // The button is only passed through to the adapter; this task does nothing else with it.
        TextColorAdapter adapter = new TextColorAdapter(activity, items, fab, callback);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        // The isShowing guard keeps a repeated run from calling show on a sheet that is already
        // visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
