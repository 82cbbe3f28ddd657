package app.ads;

import android.content.Context;

import c5.gy;
import c5.lm2;
import c5.mm2;
import c5.sf2;
import c5.u30;
import c5.xl2;

import v3.e_2;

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
            // Kind 0 loads an interstitial ad; an IllegalStateException is reported rather than
            // thrown off this thread.
            case 0:
                Context context = (Context) first;
                String adUnit = (String) second;
                e_2 request = (e_2) third;
                AdCallbackBase callback = (AdCallbackBase) fourth;
                try {
                    gy adInstance = new gy(context, adUnit);
                    adInstance.e(request.a, callback);
                } catch (IllegalStateException e) {
                    u30.c(context).a(e, "InterstitialAd.load");
                }
                return;
            // Every other kind runs the second job, so any unknown kind ends up here.
            default:
                lm2 first = (lm2) this.first;
                mm2 second = (mm2) this.second;
                xl2 third = (xl2) this.third;
                sf2 fourth = (sf2) this.fourth;
                second.d(first.a, first.b, third, fourth);
        }
    }
}
