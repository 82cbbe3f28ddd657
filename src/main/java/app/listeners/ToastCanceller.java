/*
 * Runnable that cancels the stored toast when run, and does nothing if the toast is null.
 */
package app.listeners;

public final class ToastCanceller implements Runnable {
    public final android.widget.Toast toast;


    @Override
    public final void run() {
        if (toast != null) {
            this.toast.cancel();
        }
    }

    public ToastCanceller(android.widget.Toast toast) {
        this.toast = toast;
    }

}
