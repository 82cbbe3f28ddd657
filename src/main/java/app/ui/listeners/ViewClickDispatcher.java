/*
 * Routes clicks by action code to one of three targets: back navigation on a ViewPartyActivity,
 * leaving multi-select mode on a SavedImagesAdapter, or dismissing a BottomSheetDialog.
 */
package app.ui.listeners;

import app.ui.SavedImagesAdapter;
import com.bratero.politicalframes.Activities.ViewPartyActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shared click listener: action 0 goes back from ViewPartyActivity, action 1 clears the
 * selection of a saved-images adapter, any other action dismisses the bottom sheet passed as target.
 */
public final class ViewClickDispatcher implements android.view.View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                // target must match the action's type; a mismatch throws ClassCastException.
                ViewPartyActivity activity = (ViewPartyActivity) target;
                activity.onBackPressed();
                break;
            case 1:
                SavedImagesAdapter adapter = (SavedImagesAdapter) target;
                // Leaving selection mode resets the count, hides adapter.layout, and unchecks
                // every item and the select-all box; notifyDataSetChanged then rebinds all rows to
                // show it.
                adapter.selectedCount = 0;
                adapter.layout.setVisibility(android.view.View.GONE);
                adapter.selecting = false;
                for (int i = 0; i < adapter.items.size(); i++) {
                    adapter.items.get(i).checked = false;
                }
                adapter.selectAllButton.setChecked(false);
                adapter.selectAllButton.setText("Select All");
                adapter.notifyDataSetChanged();
                break;
            default:
                // Any code other than 0 or 1 dismisses, so target must be a BottomSheetDialog.
                BottomSheetDialog sheet = (BottomSheetDialog) target;
                sheet.dismiss();
                break;
        }
    }
}
