/*
 * Wraps a single ActivityCallbacks reference, fixed at construction, in the public final host
 * field.
 */
package app.listeners;

import com.bratero.politicalframes.MainActivity.ActivityCallbacks;

public final class ActivityHolder {
    public final ActivityCallbacks host;

    public ActivityHolder(ActivityCallbacks callbacks) {
        this.host = callbacks;
    }
}
