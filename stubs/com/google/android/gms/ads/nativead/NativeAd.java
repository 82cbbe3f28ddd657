// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.nativead.NativeAd. The
// stand-in never loads one; the members are those the app reads from a loaded ad.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public abstract MediaContent getMediaContent();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
