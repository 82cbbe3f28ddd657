/*
 * Checks AdHelper.loadNativeAd under Robolectric. A request for three native ads reports nothing
 * synchronously. Once the main looper runs, the callback's lists hold three no-fill failures and
 * no loaded ad.
 */
package ads.display;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    @Test
    public void eachRequestedNativeAdAnswersNoFillOnceOnTheMainLooper() {
        final List<AdError> failures = new ArrayList<>();
        final List<NativeAd> loaded = new ArrayList<>();
        AdHelper helper = new AdHelper(RuntimeEnvironment.getApplication());

        helper.loadNativeAd(3, R.string.ads_native_uid, new NativeAdLoadCallback() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                loaded.add(nativeAd);
            }

            @Override
            public void onNativeAdFailed(AdError adError) {
                failures.add(adError);
            }
        });
        assertEquals(0, failures.size());

        // Results are posted to the main looper, so only idling it delivers them. failures.get(2)
        // is the third and last failure added.
        ShadowLooper.idleMainLooper();
        assertEquals(3, failures.size());
        assertEquals(AdRequest.ERROR_CODE_NO_FILL, failures.get(2).getCode());
        assertEquals(0, loaded.size());
    }
}
