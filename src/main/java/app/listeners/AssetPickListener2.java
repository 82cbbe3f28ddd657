/*
 * Handles a tap on an asset list entry by loading that entry's path as a background image into the
 * given ImageView through FreeStyleActivity.loadBackgroundImage. The tapped item is read from the
 * list by position, and nothing is loaded when the item, its path or the ImageView is missing.
 */
package app.listeners;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import callbacks.ItemClickCallback;
import com.bratero.politicalframes.Activities.FreeStyleActivity;
import com.bratero.politicalframes.MainActivity;
import models.AssetItem;
import util.AssetPaths;

import java.util.List;

public class AssetPickListener2 implements ItemClickCallback {
    public final List items;
    public final ImageView imageView;
    public final Activity activity;
    public final ViewGroup container;
    @Override
    public void onItemClick(int t) {
        // t is the tapped position; items.get throws for a position outside the list, and each
        // element is cast to AssetItem, so the list must hold only AssetItem values.
        AssetItem item = ((AssetItem)items.get(t));
        if (item != null) {
            String path = item.path;
            // Null or empty paths are skipped, so the asset prefix alone is never passed on.
            if (imageView != null && path != null && !path.isEmpty()) {
                new FreeStyleActivity().loadBackgroundImage(activity, container, imageView, AssetPaths.concat("file:///android_asset/", path));
            }
        }
    }

    public AssetPickListener2(MainActivity mainActivity, List items, ImageView imageView, Activity activity, ViewGroup container){
        this.items=items;
        this.imageView=imageView;
        this.activity=activity;
        this.container = container;
    }
}
