// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest (the SDK is not
// served by any registry here). A request carries nothing; every load answers "no fill".
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
