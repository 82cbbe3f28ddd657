/*
 * Request configuration that also takes a SignalsProvider as its final parameter, after the ten
 * shared settings.
 */
package ads.request;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import ads.common.SignalsProvider;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AdRequestConfigWithSignals extends AdRequestConfig {

    public AdRequestConfigWithSignals(Context context, String parameters, Bundle extras, Bundle additionalExtras,
            boolean enabled, Location location, int firstFlag, int secondFlag, String label, String extraLabel,
            SignalsProvider signals) {
        // The shared settings go up in the same order they arrive; the signals argument is the
        // only one not forwarded.
        super(context, parameters, extras, additionalExtras, enabled, location, firstFlag, secondFlag, label,
                extraLabel);
    }
}
