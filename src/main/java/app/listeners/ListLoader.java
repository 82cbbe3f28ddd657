/*
 * Background task that loads ColorItem models from the all_colors array with the activity's
 * loadColors. It then posts a TextBgDialogTask carrying them on the given Handler. The handler
 * sets the thread the posted task runs on, so it must be the thread that owns the RecyclerView and
 * bottom sheet.
 */
package app.listeners;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.za.bannermaker.flexmaker.postermaker.R;

public final class ListLoader implements java.lang.Runnable {
    public final com.bratero.politicalframes.MainActivity activity;
    public final android.app.Activity context;
    public final Handler handler;
    public final layers.FilterState callback;
    public final RecyclerView recyclerView;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    @Override
    public final void run() {
        // Read on the calling thread. Only the finished list crosses to the handler.
        java.util.List<models.ColorItem> list = this.activity.loadColors(this.context, R.array.all_colors);
        // Every call to run posts a fresh task, even when the list is unchanged.
        handler.post(new TextBgDialogTask(this.context, list, this.callback, this.recyclerView, this.bottomSheet));
    }

    public ListLoader(com.bratero.politicalframes.MainActivity activity, android.app.Activity context, Handler handler, layers.FilterState callback, RecyclerView colorList, com.google.android.material.bottomsheet.BottomSheetDialog colorDialog) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.callback = callback;
        this.recyclerView = colorList;
        this.bottomSheet = colorDialog;

    }


}
