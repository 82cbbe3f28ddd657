// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.VideoController (video of a
// native ad). No ad ever loads, so it never plays: the state stays PLAYBACK_STATE_UNKNOWN.
package com.google.android.gms.ads;

public final class VideoController {
    public static final int PLAYBACK_STATE_UNKNOWN = 0;

    private VideoLifecycleCallbacks callbacks;

    public int getPlaybackState() {
        // Fixed at UNKNOWN, unlike the SDK, which reports live playback state.
        return PLAYBACK_STATE_UNKNOWN;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean muted) {
        }
    }
}
