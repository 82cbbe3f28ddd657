/*
 * Request configuration that also takes an AdRequestOptions, placed between label and extraLabel
 * in its own parameter list.
 */
package ads.request;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import adrequest.AdRequestOptions;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AdRequestConfigWithOptions extends AdRequestConfig {

    public AdRequestConfigWithOptions(Context context, String parameters, Bundle extras, Bundle additionalExtras,
            boolean enabled, Location location, int firstFlag, int secondFlag, String label,
            AdRequestOptions options, String extraLabel) {
        // The super call passes the ten shared settings in the base order, with extraLabel last,
        // so options sit outside that list.
        super(context, parameters, extras, additionalExtras, enabled, location, firstFlag, secondFlag, label,
                extraLabel);
    }
}
