/*
 * Loads the full color list from the all_colors array resource and hands it to a dialog task
 * posted on the given Handler. The mode chooses which task: 0 posts a ColorDialogTask, any other
 * value posts an AltColorDialogTask. Both tasks receive the same host activity, palette, callback,
 * RecyclerView and dialog. Only the follow-up task is posted, so the loading runs on whatever
 * thread runs this Runnable, while the dialog task runs on the Handler's thread.
 */
package app.listeners;

import android.app.Activity;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.za.bannermaker.flexmaker.postermaker.R;
import layers.FilterState;
import models.ColorItem;

import java.util.List;

public final class ColorPaletteTask implements Runnable{
    /**
     * Selects the follow-up task: 0 gives ColorDialogTask, and every other value, negative ones
     * included, gives AltColorDialogTask.
     */
    public final int mode;
    public final MainActivity activity;
    public final Activity hostActivity;
    public final Handler handler;
    public final FilterState callback;
    public final RecyclerView recyclerView;
    public final BottomSheetDialog dialog;

    public ColorPaletteTask(MainActivity activity, Activity hostActivity, Handler handler, FilterState callback, RecyclerView recyclerView, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.handler = handler;
        this.callback = callback;
        this.recyclerView = recyclerView;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                MainActivity activity = this.activity;
                Activity hostActivity = this.hostActivity;
                Handler handler = this.handler;
                FilterState callback = this.callback;
                RecyclerView recyclerView = this.recyclerView;
                BottomSheetDialog dialog = this.dialog;
                // The palette is fully built before posting, so the posted task receives a ready
                // list; loadColors is called on MainActivity but is given the host activity.
                List<ColorItem> colorPalette = activity.loadColors(hostActivity, R.array.all_colors);
                handler.post(new ColorDialogTask(hostActivity, colorPalette, callback, recyclerView, dialog));
                break;
            default:
                activity = this.activity;
                hostActivity = this.hostActivity;
                handler = this.handler;
                callback = this.callback;
                recyclerView = this.recyclerView;
                dialog = this.dialog;
                colorPalette = activity.loadColors(hostActivity, R.array.all_colors);
                // For example, mode 1 or -1 lands here, and the same palette feeds the alternative
                // dialog task.
                handler.post(new AltColorDialogTask(hostActivity, colorPalette, callback, recyclerView, dialog));
                break;
        }
    }
}
