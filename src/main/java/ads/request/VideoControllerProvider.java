package ads.request;

import ads.internal.VideoPlaybackController;

/** Gives access to a {@link VideoPlaybackController}. */
public interface VideoControllerProvider {
    /** Returns the {@link VideoPlaybackController} for the associated video. */
    VideoPlaybackController getVideoController();
}
