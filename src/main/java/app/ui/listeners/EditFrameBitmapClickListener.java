/*
 * One-purpose click handler that runs a stored bitmap through the edit activity's applyFilter with
 * filter id 1 and shows the result in an ImageView.
 */
package app.ui.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bratero.politicalframes.Activities.EditFrameActivity;

public final class EditFrameBitmapClickListener implements View.OnClickListener
{
    public final EditFrameActivity editActivity;
    /**
     * Passed to applyFilter as its first argument; it is kept apart from editActivity, which only
     * provides the filter method.
     */
    public final Activity hostActivity;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public EditFrameBitmapClickListener(
            EditFrameActivity editActivity,
            Activity hostActivity,
            Bitmap bitmap,
            ImageView imageView
    )
    {
        this.editActivity = editActivity;
        this.hostActivity = hostActivity;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v)
    {
        EditFrameActivity activity = this.editActivity;
        Activity hostActivity = this.hostActivity;
        Bitmap bitmap = this.bitmap;
        ImageView imageView = this.imageView;

        // applyFilter is inherited from MainActivity.
        imageView.setImageBitmap(activity.applyFilter(hostActivity, bitmap, 1));
    }
}
