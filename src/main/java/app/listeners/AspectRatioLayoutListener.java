/*
 * Resizes the frame preview when an aspect-ratio option is picked from a list. The picked
 * BackgroundOption's styleType selects a fixed ratio of the activity's baseWidth and baseHeight.
 * The result is stored in the activity's frameWidth and frameHeight, then written into the layout
 * params of the image view and its container. The activity fields are shared state: the base size
 * is only read and the frame size is overwritten, so later readers of frameWidth and frameHeight
 * see the last pick. The constructor only stores its four arguments, and all work happens per
 * click.
 */
package app.listeners;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratero.politicalframes.MainActivity;

import callbacks.ItemClickCallback;
import models.BackgroundOption;

import java.util.List;
import java.util.Objects;

public final class AspectRatioLayoutListener implements ItemClickCallback {
    public final MainActivity mainActivity;
    /**
     * Holds BackgroundOption entries; onItemClick casts the entry at the clicked position, so any
     * other element type throws ClassCastException.
     */
    public final List stickers;
    public final ViewGroup container;
    public final ImageView imageView;

    @Override
    public final void onItemClick(int i) {
        int base;
        int newHeight;
        MainActivity mainActivity2 = this.mainActivity;
        List list = this.stickers;
        ViewGroup viewGroup = this.container;
        ImageView imageView2 = this.imageView;
        // Throws NullPointerException when no activity was supplied, before the list is read.
        Objects.requireNonNull(mainActivity2);
        // The position must lie inside the list or List.get throws; a null entry skips all
        // resizing and logging.
        BackgroundOption backgroundOption = (BackgroundOption) list.get(i);
        if (backgroundOption != null) {
            // Frame size for the chosen aspect ratio, derived from the base size
            switch (backgroundOption.styleType) {
                // Style 1 keeps the base size unchanged.
                case 1:
                    mainActivity2.frameWidth = mainActivity2.baseWidth;
                    newHeight = mainActivity2.baseHeight;
                    mainActivity2.frameHeight = newHeight;
                    break;
                // Style 2 is a square whose side is the base width, so base 1080x1350 gives
                // 1080x1080.
                case 2:
                    newHeight = mainActivity2.baseWidth;
                    mainActivity2.frameWidth = newHeight;
                    mainActivity2.frameHeight = newHeight;
                    break;
                // Integer division truncates: with baseHeight 1000, style 3 gives 1000 + 250 =
                // 1250.
                case 3:
                    mainActivity2.frameWidth = mainActivity2.baseWidth;
                    base = mainActivity2.baseHeight;
                    mainActivity2.frameHeight = (base / 4) + base;
                    break;
                // Styles 4 and 12 share three-quarter height: baseHeight 1000 gives 1000 - 250 =
                // 750.
                case 4:
                case 12:
                    mainActivity2.frameWidth = mainActivity2.baseWidth;
                    base = mainActivity2.baseHeight;
                    newHeight = base - (base / 4);
                    mainActivity2.frameHeight = newHeight;
                    break;
                case 5:
                    mainActivity2.frameWidth = mainActivity2.baseWidth;
                    base = mainActivity2.baseHeight;
                    mainActivity2.frameHeight = (base / 5) + base;
                    break;
                // Styles 6 and 13 share two-thirds height: baseHeight 1000 gives 1000 - 333 = 667.
                case 6:
                case 13:
                    mainActivity2.frameWidth = mainActivity2.baseWidth;
                    base = mainActivity2.baseHeight;
                    newHeight = base - (base / 3);
                    mainActivity2.frameHeight = newHeight;
                    break;
                case 7:
                    mainActivity2.frameWidth = mainActivity2.baseWidth;
                    base = mainActivity2.baseHeight;
                    mainActivity2.frameHeight = (base / 8) + base;
                    break;
                // baseHeight 1000 gives 1000 - 111 = 889.
                case 8:
                    mainActivity2.frameWidth = mainActivity2.baseWidth;
                    base = mainActivity2.baseHeight;
                    newHeight = base - (base / 9);
                    mainActivity2.frameHeight = newHeight;
                    break;
                case 9:
                    mainActivity2.frameWidth = mainActivity2.baseWidth;
                    base = mainActivity2.baseHeight;
                    mainActivity2.frameHeight = (base / 3) + base;
                    break;
                // Subtracting the truncated half rounds up for odd heights: 1001 - 500 = 501.
                case 10:
                    mainActivity2.frameWidth = mainActivity2.baseWidth;
                    base = mainActivity2.baseHeight;
                    newHeight = base - (base / 2);
                    mainActivity2.frameHeight = newHeight;
                    break;
                case 11:
                    mainActivity2.frameWidth = mainActivity2.baseWidth;
                    base = mainActivity2.baseHeight;
                    mainActivity2.frameHeight = (base / 2) + base;
                    break;
                // Any other style leaves frameWidth and frameHeight as they were, so the previous
                // frame size is applied again below.
                default:
                    break;
            }
            int width = mainActivity2.frameWidth;
            int height = mainActivity2.frameHeight;
            // The cast requires the image view's params to be RelativeLayout.LayoutParams;
            // anything else throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView2.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            // Resizing runs only when at least one dimension is non-zero; a 0x0 result, such as
            // style 1 with a 0x0 base, applies nothing and requests no layout.
            if ((width != 0) | (height != 0)) {
                imageView2.setLayoutParams(layoutParams);
                // The container is given the same params object as the image view, so both take
                // the same width and height.
                viewGroup.setLayoutParams(layoutParams);
                imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView2.requestLayout();
                viewGroup.requestLayout();
            }
            // Prints the resulting size as width:height after a fixed marker, even when no resize
            // was applied.
            StringBuilder append = new StringBuilder().append("sssssssssssssssszzzz001-=").append(width).append(":");
            System.out.println(append.append(height).toString());
        }
    }

    public AspectRatioLayoutListener(MainActivity mainActivity2, List list, ViewGroup viewGroup, ImageView imageView2) {
        this.mainActivity = mainActivity2;
        this.stickers = list;
        this.container = viewGroup;
        this.imageView = imageView2;
    }
}
