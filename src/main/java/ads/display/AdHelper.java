package ads.display;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.StringRes;

import ads.common.Logger;
import ads.common.NativeAdListenerWrapper;
import ads.common.RequestParams;

import ads.internal.AdListenerWrapper;
import ads.internal.AdLoaderBuilder;
import ads.internal.AdLoaderService;
import ads.internal.AdRequestBuilder;
import ads.internal.AdRequestConverter;
import ads.internal.AdRequestData;
import ads.internal.AdsManager;
import ads.internal.AdsRuntime;
import ads.internal.FallbackAdLoaderAdapter;
import ads.internal.FallbackAdLoaderHolder;

import adrequest.AdLoader;

import ads.setup.AdsInitializer;

/**
 * Loads native ads for an ad unit named by a string resource. Creating a helper starts ads
 * initialization with a listener that ignores completion.
 */
public class AdHelper {
    public final Context context;
    public AdHelper(Context context) {
        this.context = context;
        AdsInitializer.initialize(context, NoOpCallback.INSTANCE);                     //Initializing Ads with NoOpCallback()
    }

    /**
     * resourceId must name a string resource, or getString throws before any loading starts.
     * numOfAds is passed to loadAds unchanged.
     */
    public void loadNativeAd(int numOfAds, @StringRes int resourceId, NativeAdLoadCallback listener){
        String adUnitId = context.getString(resourceId);
        AdsManager adsManager = AdsRuntime.instance.adsManager;
        RequestParams requestParams = new RequestParams();

        //Building the AdLoader
        AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderService(adsManager, context, adUnitId, requestParams)
                .create(context, false);
        // A failed listener registration is logged, not thrown, so the load still goes ahead with
        // whichever listeners were attached.
        try {
            builder.addNativeAdListener(new NativeAdListenerWrapper(listener));
        } catch (RemoteException e) {
            Logger.warn("Failed to add google native ad listener", e);
        }
        try {
            builder.setAdListener(new AdListenerWrapper(listener));
        } catch (RemoteException e) {
            Logger.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If the remote loader cannot be built, a fallback adapter takes its place, so the
            // load below always has a loader.
            adLoader = new AdLoader(context, builder.build(), AdRequestConverter.INSTANCE);
        } catch (RemoteException e) {
            Logger.error("Failed to build AdLoader.", e);
            // Fall back to a loader that does not reach the remote service
            FallbackAdLoaderHolder fallbackHolder = new FallbackAdLoaderHolder();
            adLoader = new AdLoader(context, new FallbackAdLoaderAdapter(fallbackHolder), AdRequestConverter.INSTANCE);
        }

        // Building the AdRequest
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        // Every request built here carries this one fixed test device ID.
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData adRequest1 = new AdRequestData(requestBuilder);

        //Loading the ads
        try {
            // Results reach the listener only through the wrappers added above. A RemoteException
            // here is logged and the caller is not told.
            adLoader.service.loadAds(adLoader.converter.convert(adLoader.context, adRequest1), numOfAds);
        } catch (RemoteException e) {
            Logger.error("Failed to load ads.", e);
        }
    }

}
