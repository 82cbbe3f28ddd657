// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.LoadAdError, the error a
// failed load reports. The stand-in only ever reports "no fill" (see noFill()).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final String SDK_DOMAIN = "com.google.android.gms.ads";

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer of every load in this stand-in. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", SDK_DOMAIN);
    }
}
