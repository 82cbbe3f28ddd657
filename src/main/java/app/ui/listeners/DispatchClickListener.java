/*
 * Handles two unrelated clicks, chosen by kind. With 0 the target is the splash activity, which
 * either shows its loaded interstitial ad or goes straight to the dashboard. With any other value
 * the target is the saved-images adapter, whose select-all toggle marks or clears every item.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SavedImagesAdapter;

import com.bratero.politicalframes.Activities.SplashActivity;
import com.bratero.politicalframes.Ads.AppControllerZ;

public final class DispatchClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {

            SplashActivity splashActivity = (SplashActivity) this.target;

            // The dashboard opens directly when no ad has loaded or the app is ad free; otherwise
            // the ad is shown and the activity's callback, if any, is attached to it.
            if (splashActivity.interstitialAd == null || AppControllerZ.adFree) {
                splashActivity.openDashboard();
                return;
            }
            splashActivity.interstitialAd.show(splashActivity);
            com.google.android.gms.ads.FullScreenContentCallback callback = splashActivity.adCallback;
            if (callback != null) {
                splashActivity.interstitialAd.setFullScreenContentCallback(callback);
                return;
            }
            return;

        }

        SavedImagesAdapter adapter = (SavedImagesAdapter) this.target;

        // When checked, every item is marked and the count set to the list size, so three items
        // give the label "Selected 3" and an empty list gives "Selected 0". When unchecked, all
        // items are cleared and the count goes back to 0.
        if (adapter.selectAllButton.isChecked()) {
            for (int i = 0; i < adapter.items.size(); i++) {
                adapter.items.get(i).checked = true;
            }
            adapter.selectedCount = adapter.items.size();


            adapter.selectAllButton.setText("Selected " + adapter.selectedCount);

        } else {
            for (int i = 0; i < adapter.items.size(); i++) {
                adapter.items.get(i).checked = false;
            }
            adapter.selectedCount = 0;

            adapter.selectAllButton.setText("Select All");
        }
        // Redraws all rows so their check marks follow the new state.
        adapter.notifyDataSetChanged();
    }
}
