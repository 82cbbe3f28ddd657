/*
 * Receives a loaded image, shows it in the activity's crop view and records its pixel width and
 * height in the activity's preferences.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bratero.politicalframes.CropPlugin.CropImageActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class CropBitmapCallback extends CustomTarget {
    public final CropImageActivity activity;

    public CropBitmapCallback(CropImageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public void onResourceReady(Object tResource, Transition transition) {
        // The resource is cast to Bitmap, so the load must be requested as a bitmap.
        Bitmap inputBitmap = (Bitmap) tResource;
        Log.d("CropFrag_1", "ImageSize: " + inputBitmap.getWidth() + "=" + inputBitmap.getHeight());
        activity.cropImageView.setImageBitmap(inputBitmap);
        // Each value is committed right after it is put, so width and height are written as
        // separate commits.
        activity.preferences.editor.putInt("width", inputBitmap.getWidth());
        activity.preferences.editor.commit();
        activity.preferences.editor.putInt("height", inputBitmap.getHeight());
        activity.preferences.editor.commit();
    }
}
