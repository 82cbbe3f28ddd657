package ads.display;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Hides the ad view when loading fails, and shows the fallback text when the ad is closed. Neither
 * view may be null.
 */
public class AdLoadListener extends AdListener {

    public final AdView adView;
    public final TextView fallbackText;

    /**
     * @param adView adView reference to show the ad
     * @param fallbackText if the ad returns any errors this textView can be used to alternately show some text
     */

    public AdLoadListener(AdView adView, TextView fallbackText) {
        this.adView = adView;
        this.fallbackText = fallbackText;
    }

    /**
     * Both views are hidden on failure, not only the ad.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        /*
        Since the ad failed to load, we will make the ad invisible.
         */
        adView.setVisibility(View.GONE);
        fallbackText.setVisibility(View.GONE);
    }

    /**
     * Only the fallback text changes here. The ad view keeps its current visibility.
     */
    @Override
    public void onAdClosed() {
        fallbackText.setVisibility(View.VISIBLE);
    }
}
