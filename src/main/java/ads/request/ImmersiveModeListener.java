package ads.request;

/**
 * Listens for immersive mode updates.
 */
public interface ImmersiveModeListener {
    /**
     * Notify when the immersive mode has been changed.
     *
     * @param immersiveModeEnabled Whether immersive mode is on.
     */
    void onImmersiveModeUpdated(boolean immersiveModeEnabled);
}
