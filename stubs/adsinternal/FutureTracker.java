// Stand-in for a Google Mobile Ads SDK internal: watches a background task's future and logs its
// failure under the given name.
package adsinternal;

public final class FutureTracker {
    public static void track(TaskFuture future, final String name) {
        future.whenComplete((result, error) -> {
            if (error != null) {
                Logger.warn(name, error);
            }
        });
    }
}
