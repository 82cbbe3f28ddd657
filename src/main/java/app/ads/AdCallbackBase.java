package app.ads;

/**
 * Shared base type for the ad load callbacks passed to AdLoadTask.
 */
public abstract class AdCallbackBase extends l.c_2 {
}
