/*
 * Click handler that dismisses its target: kinds 0 and 1 cast it to BottomSheetDialog, and any
 * other kind casts it to Dialog.
 */
package app.listeners;

public final class DismissClickListener implements android.view.View.OnClickListener {
    public final int kind;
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
                android.app.Dialog dialog = (android.app.Dialog) target;
                dialog.dismiss();
            }
        }
    }

    /**
     * The constructor takes any Dialog, so the other-kind cast cannot fail. Kinds 0 and 1 need a
     * BottomSheetDialog; any other Dialog throws ClassCastException on click.
     */
    public DismissClickListener(android.app.Dialog target, int kind) {
        this.kind = kind;
        this.target = target;
    }


}
