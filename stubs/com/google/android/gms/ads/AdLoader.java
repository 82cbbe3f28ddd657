// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdLoader (native ads):
// loadAds answers "no fill" to the ad listener on the main looper, once per requested ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        for (int i = 0; i < maxNumberOfAds; i++) {
            NoFill.post(new NoFill.Answer() {
                @Override
                public void failed(LoadAdError error) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(error);
                    }
                }
            });
        }
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /**
         * This stub drops the listener, while the SDK hands each loaded native ad to it; here no
         * ad ever loads.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
