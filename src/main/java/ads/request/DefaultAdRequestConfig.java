/*
 * Request configuration with exactly the base parameter list; its constructor forwards every
 * argument unchanged and in the same order.
 */
package ads.request;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class DefaultAdRequestConfig extends AdRequestConfig {

    public DefaultAdRequestConfig(Context context, String parameters, Bundle extras, Bundle additionalExtras,
            boolean enabled, Location location, int firstFlag, int secondFlag, String label, String extraLabel) {
        super(context, parameters, extras, additionalExtras, enabled, location, firstFlag, secondFlag, label,
                extraLabel);
    }
}
