/*
 * Click handler that chooses its action from a kind fixed at construction and applies it to an
 * untyped target.
 */
package app.listeners;

/**
 * Kinds 0 and 1 dismiss a bottom-sheet target. Any other kind treats the target as a
 * DashboardActivity and completes its update manager's downloaded update.
 */
public final class DialogClickDispatcher implements android.view.View.OnClickListener {
    public final int kind;
    /**
     * Held as Object because its real type depends on kind. A mismatched pair, such as kind 0 with
     * an activity, throws ClassCastException on click.
     */
    public final Object target;

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0: {
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                dialog.dismiss();
                return;
            }
            case 1: {
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                dialog.dismiss();
                return;
            }
            default: {
                // The target is cast on every click of this kind, so an instance built for this
                // kind must be given the dashboard activity.
                com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = ((com.bratero.politicalframes.Activities.DashboardActivity) target).appUpdateManager;
                // A null manager turns the click into a no-op instead of throwing.
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                }
            }
        }
    }

    /**
     * Arguments come target first and kind second, the reverse of the field order.
     */
    public DialogClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
