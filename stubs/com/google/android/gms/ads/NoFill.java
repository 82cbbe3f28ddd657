// Part of the Google Mobile Ads stand-in (not an SDK class): posts the "no fill" answer of a load
// to the main looper, as the SDK delivers its callbacks on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {
    }

    /** Posts answer.failed(no fill) once on the main looper. */
    public static void post(final Answer answer) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer.failed(LoadAdError.noFill());
            }
        });
    }

    public interface Answer {
        void failed(LoadAdError error);
    }
}
