/*
 * Applies a tapped crop ratio row. onClick maps the item's mode number to a CropImageView.CropMode
 * on the crop activity's view. When the layout manager can supply scroll vectors, it
 * smooth-scrolls the ratio list to that row. It then writes the row's position into the adapter's
 * selectedPosition and rebinds every row so the highlight moves. The activity and layout manager
 * come from the adapter's shared cropState, so that object must hold both before any row is
 * tapped.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.CropPlugin.CropImageActivity;
import com.bratero.politicalframes.CropPlugin.CropImageView;

import app.crop.CropLayoutPair;
import app.crop.CropSmoothScroller;
import models.CropItem;

public final class CropRatioClickListener implements View.OnClickListener {
    /**
     * Adapter whose selectedPosition and cropState this listener reads and writes.
     */
    public final CropAdapter host;
    /**
     * Row data captured at bind time; only its mode is read.
     */
    public final CropItem item;
    public final CropAdapter.CropViewHolder holder;

    @Override
    public final void onClick(View view) {
        CropAdapter adapter = this.host;
        CropItem item = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        CropLayoutPair cropState = adapter.cropState;
        int mode = item.mode;
        // Read at click time; it can be RecyclerView.NO_POSITION (-1) when the holder's position
        // cannot be worked out, such as after notifyDataSetChanged and before the next layout.
        int targetPosition = holder.getAdapterPosition();
        CropImageActivity activity = cropState.activity;
        RecyclerView.LayoutManager layoutManager = cropState.layoutManager;
        CropImageView cropImageView;

        // Modes 0 to 20 each choose one CropMode, for example mode 2 sets INSTA_1_1 and mode 19
        // sets CIRCLE; any other number leaves the crop mode unchanged but still scrolls and moves
        // the selection.
        switch (mode) {
            case 0:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.FREE);
                break;

            case 1:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;

            case 2:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.INSTA_1_1);
                break;

            case 3:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.INSTA_4_5);
                break;

            case 4:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.INSTA_9_16);
                break;

            case 5:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_5_4);
                break;

            case 6:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;

            case 7:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;

            case 8:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.FB_1_91);
                break;

            case 9:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.FB_16_9);
                break;

            case 10:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.PIN_2_3);
                break;

            case 11:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_2);
                break;

            case 12:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;

            case 13:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;

            case 14:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_1_2);
                break;

            case 15:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.YTB_16_9);
                break;

            case 16:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.TWT_3_1);
                break;

            case 17:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.TWT_16_8);
                break;

            case 18:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                break;

            case 19:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                break;

            case 20:
                cropImageView = activity.cropImageView;
                cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                break;

            default:
                break;
        }

        // Scroll the ratio list to the tapped item
        ViewGroup container = activity.container;
        RecyclerView.SmoothScroller smoothScroller;
        // LinearLayoutManager and GridLayoutManager implement ScrollVectorProvider; with any other
        // layout manager the list does not scroll, but the selection below is still updated.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            smoothScroller = null;
        } else {
            // container is dereferenced here, so activity.container must be set whenever the
            // layout manager can scroll.
            smoothScroller = new CropSmoothScroller(activity, container.getContext(), layoutManager);
        }

        if (smoothScroller != null) {
            smoothScroller.setTargetPosition(targetPosition);
            layoutManager.startSmoothScroll(smoothScroller);
        }
        // notifyDataSetChanged rebinds all rows, which repaints the old selection in the
        // unselected colors and the new one in the highlight colors.
        adapter.selectedPosition = this.holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
    }

    /**
     * A new instance is made on each bind, so item and holder describe the row as it was bound.
     */
    public CropRatioClickListener(CropAdapter host, CropItem item, CropAdapter.CropViewHolder holder) {
        this.host = host;
        this.item = item;
        this.holder = holder;
    }
}
