/*
 * Cancels the held Toast when run and does nothing for null; SavedImagesAdapter.showToast posts
 * one to cut its toast short.
 */
package app.ui;

import android.widget.Toast;

public final class ToastCancelRunnable implements Runnable {
    public final Toast toast;

    @Override
    public final void run() {
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
    }

    public ToastCancelRunnable(Toast toast) {
        this.toast = toast;
    }
}
