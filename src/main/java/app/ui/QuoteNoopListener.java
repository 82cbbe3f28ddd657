/*
 * Click listener whose shared NO_OP instance (action 0) ignores clicks; DISMISS, like any nonzero
 * action, dismisses the dialog in ExitDialogHolder's static field, which must be set beforehand.
 */
package app.ui;

import android.view.View;

import ads.display.ExitDialogHolder;

public final class QuoteNoopListener implements View.OnClickListener {
    public static final QuoteNoopListener NO_OP = new QuoteNoopListener(0);
    public static final QuoteNoopListener DISMISS = new QuoteNoopListener(1);

    public final int action;


    public QuoteNoopListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                break;
            }
            default: {
                ExitDialogHolder.dialog.dismiss();
                break;
            }
        }
    }
}
