/*
 * Glide target that takes a loaded drawable and sets it as the mask of the maskedFrameLayout
 * inside the currently selected layer view. The callback is cast to EditableLayer, so it must be
 * one. With a null callback or no selected view, the drawable is dropped.
 */
package app.listeners;

import android.graphics.drawable.Drawable;

import com.bratero.politicalframes.Editor.CusShapeFrameLayout;
import com.bratero.politicalframes.MainActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import layers.EditableLayer;
import layers.FilterState;

public class MaskDrawableCallback extends CustomTarget {
    public final FilterState callback;
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The target is declared with a raw type, so the resource arrives as Object and is cast
        // here.
        Drawable poster = (Drawable) resource;
        // The selected view must contain a maskedFrameLayout that is a CusShapeFrameLayout, or the
        // lookup or the cast fails.
        if (callback != null && ((EditableLayer) callback).getSelectedView() != null) {
            ((CusShapeFrameLayout) ((EditableLayer)callback).getSelectedView().findViewById(com.za.bannermaker.flexmaker.postermaker.R.id.maskedFrameLayout)).setMaskDrawable(poster);
        }
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {

    }

    public MaskDrawableCallback(MainActivity activity, FilterState callback){
        super();
        this.callback= callback;
    }
}
