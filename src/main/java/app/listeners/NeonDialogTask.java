/*
 * Binds a SmallTextColorAdapter in its neon mode to the given list and callback, attaches it to
 * the RecyclerView and shows the bottom sheet. All view work happens inside run, so the caller
 * controls the thread by where it posts or runs the task. TextBgDialogTask does the same with a
 * different mode string.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SmallTextColorAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import layers.FilterState;

import java.util.List;

public final class NeonDialogTask implements Runnable{
    public final Activity activity;
    public final List items;
    public final FilterState callback;
    public final RecyclerView recyclerView;
    public final BottomSheetDialog dialog;

    public NeonDialogTask(Activity activity, List items, FilterState callback, RecyclerView recyclerView, BottomSheetDialog dialog) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
        this.recyclerView = recyclerView;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        List items = this.items;
        FilterState callback = this.callback;
        RecyclerView recyclerView = this.recyclerView;
        Dialog dialog = this.dialog;
        // The adapter is built even when recyclerView is null, and in that case it is simply not
        // attached.
        SmallTextColorAdapter adapter = new SmallTextColorAdapter(activity, items, callback, "neon");
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        // The dialog must be non-null. The isShowing guard lets the task run again, for example
        // with a new list, without calling show on a sheet that is already open.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
