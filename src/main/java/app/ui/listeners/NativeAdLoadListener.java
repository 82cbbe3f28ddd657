/*
 * Native ad callback for the quotes screen that collects ads into a shared pending list and counts
 * each attempt, success or failure, on the activity's adCounter. When that counter equals the
 * activity's adInterval, it copies the whole pending list into the adapter's nativeAds and calls
 * insertAds. At that point a loaded ad that carries video also gets lifecycle callbacks
 * registered. Because the test is equality, only the attempt that lands exactly on adInterval
 * triggers the insert.
 */
package app.ui.listeners;

import android.util.Log;

import ads.display.NativeAdLoadCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

import com.bratero.politicalframes.Activities.QuotesActivity;

import java.util.List;

public class NativeAdLoadListener extends NativeAdLoadCallback
{
    public final QuotesActivity activity;
    /**
     * Shared with the caller and filled by each successful load; it is copied into the adapter
     * only when the interval is reached, so ads added later stay only here.
     */
    public final List pendingAds;

    public NativeAdLoadListener(QuotesActivity activity, List pendingAds)
    {
        this.activity = activity;
        this.pendingAds = pendingAds;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd)
    {
        // Counter and list live on the activity and caller, not in this object, so every listener
        // made with the same activity advances one shared count.
        activity.adCounter++;
        pendingAds.add(nativeAd);

        // Check if we have reached the desired ad interval
        if (activity.adCounter == activity.adInterval)
        {
            activity.quotesAdapter.nativeAds.addAll(pendingAds);
            activity.quotesAdapter.insertAds();
            // Both media content and its main image are checked first, because the reads below
            // dereference them.
            if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().getMainImage() != null)
            {
                MediaContent adData = nativeAd.getMediaContent();
                float aspectRatio = adData.getAspectRatio();
                System.out.println("aaaaaaaaaaaaaaaaaaspectRat1-=" + aspectRatio);

                adData = nativeAd.getMediaContent();
                float duration = adData.getDuration();
                System.out.println("aaaaaaaaaaaaaaaaaaspectRat2-=" + duration);

                adData = nativeAd.getMediaContent();
                float currentTime = adData.getCurrentTime();
                System.out.println("aaaaaaaaaaaaaaaaaaspectRat3-=" + currentTime);

                System.out.println("aaaaaaaaaaaaaaaaaaspectRat4-=" + nativeAd.getMediaContent().getMainImage().getIntrinsicHeight());
                System.out.println("aaaaaaaaaaaaaaaaaaspectRat5-=" + nativeAd.getMediaContent().getMainImage().getIntrinsicWidth());

                int playbackState = nativeAd.getMediaContent().getVideoController().getPlaybackState();
                System.out.println("aaaaaaaaaaaaaaaaaaspectRat6-=" + playbackState);

            }

            // Register video callbacks when the ad has video content
            if (nativeAd.getMediaContent() != null)
            {
                boolean hasVideoContent = nativeAd.getMediaContent().hasVideoContent();

                if (hasVideoContent)
                {
                    nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks()
                    {
                        @Override
                        public void onVideoMute(boolean muted)
                        {
                            System.out.println("aaaaaaaaaaaaaaaaaaspectRat73-=VideoMute");
                        }

                        @Override
                        public void onVideoEnd()
                        {
                            System.out.println("aaaaaaaaaaaaaaaaaaspectRat72-=VideoEnd");
                        }

                        @Override
                        public void onVideoStart()
                        {
                            System.out.println("aaaaaaaaaaaaaaaaaaspectRat71-=VideoStart");
                        }

                        @Override
                        public void onVideoPause() {

                        }

                        @Override
                        public void onVideoPlay() {

                        }
                    });
                }
            }

        }


        Log.e("NativeAds_Error", "Native Ads loaded");


    }

    /**
     * A failure still uses up a slot in the interval. If it is the last one, the ads loaded so far
     * are copied in and inserted.
     */
    @Override
    public void onNativeAdFailed(AdError adError)
    {

        // The failure is counted before the check, matching onNativeAdLoaded, so either outcome
        // can complete the interval.
        activity.adCounter++;
        if (activity.adCounter == activity.adInterval)
        {
            activity.quotesAdapter.nativeAds.addAll(pendingAds);
            activity.quotesAdapter.insertAds();
        }

        Log.e("NativeAds_Error", "Failed to load Native Ads " + adError.getMessage());
    }
}
