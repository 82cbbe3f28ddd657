package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BitmapTarget2 extends z2.c_2 {
    public BitmapTarget2(EventListAdapter adapter) {
    }

    @Override
    public void i(Drawable drawable) {

    }

    /**
     * The resource is cast to Bitmap, so this target only fits bitmap loads.
     */
    @Override
    public void a(Object resource, a3.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;

    }
}
