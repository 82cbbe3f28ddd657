// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.MediaContent (the media of a
// native ad), with the members the app reads.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    float getAspectRatio();

    float getDuration();

    float getCurrentTime();

    Drawable getMainImage();

    VideoController getVideoController();

    boolean hasVideoContent();
}
