/*
 * Base type for the request configuration classes; each subclass forwards its ten shared settings
 * here, and every reference parameter is treated as non-null by default.
 */
package ads.request;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AdRequestConfig {

    public AdRequestConfig(Context context, String parameters, Bundle extras, Bundle additionalExtras, boolean enabled,
            Location location, int firstFlag, int secondFlag, String label, String extraLabel) {}
}
