package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * One Runnable for two jobs chosen by kind; the four objects are cast by position, so callers must
 * pass them in the order each branch expects.
 */
public final class AdLoadTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public AdLoadTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 loads an interstitial ad.
            case 0:
                Context context = (Context) first;
                String adUnit = (String) second;
                AdRequest request = (AdRequest) third;
                AdCallbackBase callback = (AdCallbackBase) fourth;
                InterstitialAd.load(context, adUnit, request, callback);
                return;
            // The second job belongs to ad SDK internals that are not here, so other kinds do
            // nothing.
            default:
        }
    }
}
