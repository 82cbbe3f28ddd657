/*
 * Background task that loads the all_colors resource array into ColorItem models with the
 * activity's loadColors. It then posts a ShowAdapterDialogTask with them on the given Handler. The
 * handler sets the thread for that task, so it must be able to touch the button, list and bottom
 * sheet it receives.
 */
package app.listeners;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.za.bannermaker.flexmaker.postermaker.R;

public final class ColorLoader implements Runnable {
    public final com.bratero.politicalframes.MainActivity activity;
    public final android.app.Activity context;
    public final Handler handler;
    /**
     * Only handed on to ShowAdapterDialogTask; run never touches the button itself.
     */
    public final FloatingActionButton fab;
    public final layers.FilterState callback;
    public final RecyclerView recyclerView;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;



    @Override
    public final void run() {
        // Runs on whatever thread calls run, so the resource read happens off the handler's thread
        // when started elsewhere.
        java.util.List<models.ColorItem> list = this.activity.loadColors(this.context, R.array.all_colors);
        // A new task is posted on every run, so calling run twice builds and posts two tasks.
        handler.post(new ShowAdapterDialogTask(this.context, list, this.fab, this.callback, this.recyclerView, this.bottomSheet));
    }

    public ColorLoader(com.bratero.politicalframes.MainActivity activity, android.app.Activity context, Handler handler, FloatingActionButton fab, layers.FilterState callback, RecyclerView colorList, com.google.android.material.bottomsheet.BottomSheetDialog colorDialog) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.fab = fab;
        this.callback = callback;
        this.recyclerView = colorList;
        this.bottomSheet = colorDialog;

    }

}
