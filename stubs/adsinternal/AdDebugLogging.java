// Stand-in for a Google Mobile Ads SDK internal: whether ad debug logging is on, under its lock.
package adsinternal;

public final class AdDebugLogging {
    public static final Object lock = new Object();
    public static boolean enabled;
}
