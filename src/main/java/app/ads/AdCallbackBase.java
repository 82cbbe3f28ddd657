/*
 * Abstract base type for interstitial ad load callbacks, adding no members.
 */
package app.ads;

public abstract class AdCallbackBase extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
}
