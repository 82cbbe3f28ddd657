/*
 * Smoothly scrolls the activity's list so the target item lands centered. The activity computes
 * the distance on each axis, and the scroller turns the larger distance into a decelerating
 * motion.
 */
package app.crop;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;

import com.bratero.politicalframes.CropPlugin.CropImageActivity;

public class CropSmoothScroller extends LinearSmoothScroller {

    public final CropImageActivity activity;

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel shrink as density grows: 320 divided by 480 dpi gives about 0.67.
        return 320.0f / ((float) displayMetrics.densityDpi);
    }

    @Override
    public void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        // Scroll so that the target view ends up centered on each scrollable axis
        int[] distances = new int[2];
        // An axis the layout manager cannot scroll keeps a distance of 0.
        if (layoutManager.canScrollHorizontally()) {
            distances[0] = activity.distanceToCenter(layoutManager, view, OrientationHelper.createHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            distances[1] = activity.distanceToCenter(layoutManager, view, OrientationHelper.createVerticalHelper(layoutManager));
        }
        int dx = distances[0];
        int dy = distances[1];
        // The duration is based on the longer of the two moves, so both axes finish together.
        int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        // A time of zero means there is nothing to move, so the action is left unchanged.
        if (time > 0) {
            action.update(dx, dy, time, mDecelerateInterpolator);
        }
    }

    public final RecyclerView.LayoutManager layoutManager;

    public CropSmoothScroller(CropImageActivity cropImageActivity, Context context, RecyclerView.LayoutManager layoutManager) {
        super(context);
        this.layoutManager = layoutManager;
        this.activity = cropImageActivity;
    }
}
