// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdSize: a banner's size in
// dp, with the anchored adaptive size computed as the SDK does it (the computation that
// AppControllerZ's first-commit code inlined).
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    /** Returned when no size can be computed. */
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The banner height for a given width in dp, capped at 15% of the screen height and at 90,
     * and never under 50; INVALID when the screen height cannot be read.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int screenHeight = -1;
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        Resources resources = appContext.getResources();
        if (resources != null) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            if (metrics != null && resources.getConfiguration() != null) {
                screenHeight = Math.round(((float) metrics.heightPixels) / metrics.density);
            }
        }
        if (screenHeight == -1) {
            return INVALID;
        }
        int maxHeight = Math.min(90, Math.round(((float) screenHeight) * 0.15f));
        int height;
        if (width > 655) {
            height = Math.round((width / 728.0f) * 90.0f);
        } else if (width > 632) {
            height = 81;
        } else if (width > 526) {
            height = Math.round((width / 468.0f) * 60.0f);
        } else if (width > 432) {
            height = 68;
        } else {
            height = Math.round((width / 320.0f) * 50.0f);
        }
        return new AdSize(width, Math.max(Math.min(height, maxHeight), 50));
    }

    @Override
    public String toString() {
        // Every size ends in _as here; the SDK gives BANNER _mb.
        return width + "x" + height + "_as";
    }
}
