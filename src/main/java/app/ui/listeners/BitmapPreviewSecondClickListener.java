/*
 * Click handler that asks the context activity's applyFilter for a filtered copy of a stored
 * bitmap and shows it in an ImageView. kind fixes the cast and filter id: 0 uses EditFrameActivity
 * with 4, any other value uses MainActivity with 1.
 */
package app.ui.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bratero.politicalframes.Activities.EditFrameActivity;
import com.bratero.politicalframes.MainActivity;

public final class BitmapPreviewSecondClickListener implements View.OnClickListener
{
    /**
     * Branch selector; for kind 0 the constructor's MainActivity argument must be an
     * EditFrameActivity at runtime, or the cast in onClick throws ClassCastException.
     */
    public final int kind;
    public final Object context;
    public final Activity activity;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public BitmapPreviewSecondClickListener(
            MainActivity context,
            Activity activity,
            Bitmap bitmap,
            ImageView imageView,
            int kind
    )
    {
        this.kind = kind;
        this.context = context;
        this.activity = activity;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind)
        {
            case 0:
            {
                EditFrameActivity context = (EditFrameActivity) this.context;
                Activity activity = this.activity;
                Bitmap bitmap = this.bitmap;
                ImageView imageView = this.imageView;

                // Works from the stored bitmap field, not from what the ImageView shows now, and
                // displays the bitmap applyFilter returns.
                imageView.setImageBitmap(context.applyFilter(activity, bitmap, 4));
                return;
            }
            default:
            {
                MainActivity context = (MainActivity) this.context;
                Activity activity = this.activity;
                Bitmap bitmap = this.bitmap;
                ImageView imageView = this.imageView;

                imageView.setImageBitmap(context.applyFilter(activity, bitmap, 1));
            }
        }
    }
}
