/*
 * Wraps the item list and callback in a SmallTextColorAdapter set to its textBg mode. It attaches
 * the adapter to the RecyclerView when one is given and opens the bottom sheet if it is closed. It
 * matches NeonDialogTask step for step apart from the mode string, and all of its view work
 * happens inside run.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SmallTextColorAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import layers.FilterState;

import java.util.List;

public final class TextBgDialogTask implements Runnable{
    public final Activity activity;
    public final List items;
    public final FilterState callback;
    public final RecyclerView recyclerView;
    public final BottomSheetDialog dialog;

    public TextBgDialogTask(Activity activity, List items, FilterState callback, RecyclerView recyclerView, BottomSheetDialog dialog) {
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
        // The adapter is created even when recyclerView is null, and in that case it is simply not
        // attached.
        SmallTextColorAdapter adapter = new SmallTextColorAdapter(activity, items, callback, "textBg");
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        // The dialog must not be null. The isShowing guard avoids a second show on an already open
        // sheet when the task runs again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
