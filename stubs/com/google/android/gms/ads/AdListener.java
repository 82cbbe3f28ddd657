// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdListener (banner and
// native ad events). Only onAdFailedToLoad is ever called by the stand-in.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
