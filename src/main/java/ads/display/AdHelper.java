package ads.display;

import android.content.Context;

import androidx.annotation.StringRes;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * Loads native ads for an ad unit named by a string resource. Creating a helper starts ads
 * initialization with a listener that ignores completion.
 */
public class AdHelper {
    public final Context context;
    public AdHelper(Context context) {
        this.context = context;
        MobileAds.initialize(context, NoOpCallback.INSTANCE);                     //Initializing Ads with NoOpCallback()
    }

    /**
     * resourceId must name a string resource, or getString throws before any loading starts.
     * numOfAds is passed to loadAds unchanged; the listener hears of each requested ad once.
     */
    public void loadNativeAd(int numOfAds, @StringRes int resourceId, NativeAdLoadCallback listener){
        String adUnitId = context.getString(resourceId);

        //Building the AdLoader
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(listener)
                .withAdListener(listener)
                .build();

        //Loading the ads
        adLoader.loadAds(new AdRequest.Builder().build(), numOfAds);
    }

}
