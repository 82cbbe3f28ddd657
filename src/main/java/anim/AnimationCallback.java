package anim;

/**
 * Steps of a crop view animation; onUpdate gets the progress from 0 to 1.
 */
public interface AnimationCallback {
    void onStart();

    /**
     * Called on every animation frame; CropImageView passes the decelerated animator value, which
     * runs 0 to 1.
     */
    void onUpdate(float progress);

    void onFinish();
}
