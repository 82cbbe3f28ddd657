/*
 * Click handler that sends a fixed bitmap through the activity's applyFilter and shows the
 * returned bitmap in a fixed ImageView.
 */
package app.listeners;

import android.graphics.Bitmap;

/**
 * On click, shows the result of applyFilter with mode 9 applied to the stored bitmap.
 */
public final class BitmapApplier implements android.view.View.OnClickListener {
    public final com.bratero.politicalframes.MainActivity activity;
    public final android.app.Activity context;
    /**
     * The same bitmap reference goes to applyFilter on every click, not the bitmap shown from a
     * previous click.
     */
    public final Bitmap bitmap;
    public final android.widget.ImageView imageView;

    @Override
    public final void onClick(android.view.View v) {
        // onClick runs on the UI thread, so applyFilter runs there too and its whole cost delays
        // this click.
        this.imageView.setImageBitmap(this.activity.applyFilter(this.context, this.bitmap, 9));
    }

    public BitmapApplier(com.bratero.politicalframes.MainActivity activity, android.app.Activity context, Bitmap bitmap, android.widget.ImageView imageView) {
        this.activity = activity;
        this.context = context;
        this.bitmap = bitmap;
        this.imageView = imageView;

    }

}
