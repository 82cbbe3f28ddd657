/*
 * Cancels the held toast when run; ShareOptionsAdapter posts it with a delay to end a toast early.
 * A null toast is ignored.
 */
package app.ui;

import android.widget.Toast;

public final class ToastCancelRunnable2 implements Runnable {
    public final Toast toast;

    public ToastCancelRunnable2(Toast toast2) {
        this.toast = toast2;
    }

    @Override
    public final void run() {
        Toast toast2 = this.toast;
        if (toast2 != null) {
            toast2.cancel();
        }
    }
}
