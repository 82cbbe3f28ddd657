package app.listeners;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratero.politicalframes.Activities.EditFrameActivity;
import com.bratero.politicalframes.MainActivity;

import util.AssetPaths;
import models.AssetItem;
import callbacks.ItemClickCallback;

import java.util.List;
import java.util.Objects;

public final class AssetPickListener implements ItemClickCallback {
    public final MainActivity mainActivity;
    public final List assets;
    /**
     * Must be an EditFrameActivity whenever an unlocked item is loaded, because onItemClick casts
     * it.
     */
    public final Activity activity;
    public final ImageView previewView;
    public final ViewGroup container;

    @Override
    public final void onItemClick(int i) {
        MainActivity mainActivity2 = this.mainActivity;
        List list = this.assets;
        Activity activity2 = this.activity;
        ImageView imageView = this.previewView;
        ViewGroup viewGroup = this.container;
        // Throws NullPointerException when no activity was supplied, before the list is read.
        Objects.requireNonNull(mainActivity2);
        AssetItem assetItem = (AssetItem) list.get(i);
        if (assetItem != null) {
            String framePath = assetItem.framePath;
            // The lock check comes first, so a locked item is not loaded even when its path is
            // valid.
            if (assetItem.locked) {
                mainActivity2.handleLockedItem(activity2);
            } else if (imageView != null && framePath != null && !framePath.isEmpty()) {
                ((EditFrameActivity) activity2).loadFrameImage(activity2, viewGroup, imageView, AssetPaths.concat("file:///android_asset/", framePath));
            }
        }
    }

    public AssetPickListener(MainActivity mainActivity2, List list, Activity activity2, ImageView imageView, ViewGroup viewGroup) {
        this.mainActivity = mainActivity2;
        this.assets = list;
        this.activity = activity2;
        this.previewView = imageView;
        this.container = viewGroup;
    }
}
