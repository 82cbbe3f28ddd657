/*
 * Click handler that closes one of two dialog holders. Kind 0 dismisses a BottomSheetDialog target
 * directly, and any other kind dismisses the alertDialog held by a ColorDialog target.
 */
package app.listeners;

public final class DismissOrHideListener implements android.view.View.OnClickListener {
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
            default: {
                ((dialogs.ColorDialog) target).alertDialog.dismiss();
            }
        }
    }


    /**
     * The target type is not checked here. A target that does not match its kind throws
     * ClassCastException at click time.
     */
    public DismissOrHideListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }
}
