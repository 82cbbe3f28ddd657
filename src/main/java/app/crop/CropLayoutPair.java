/*
 * Bundles a crop activity with a linear layout manager as one immutable value, both fixed at
 * construction.
 */
package app.crop;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bratero.politicalframes.CropPlugin.CropImageActivity;

public final class CropLayoutPair {
    public final CropImageActivity activity;
    public final LinearLayoutManager layoutManager;

    public CropLayoutPair(CropImageActivity cropImageActivity, LinearLayoutManager linearLayoutManager) {
        this.activity = cropImageActivity;
        this.layoutManager = linearLayoutManager;
    }
}
