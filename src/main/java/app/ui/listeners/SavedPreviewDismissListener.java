/*
 * Click handler that dismisses the dialog it was built with.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class SavedPreviewDismissListener implements View.OnClickListener
{
    public final Dialog dialog;

    public SavedPreviewDismissListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }
}
