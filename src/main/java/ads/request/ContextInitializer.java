/*
 * Contract for an object that is set up from an Android Context.
 */
package ads.request;

import android.content.Context;

public interface ContextInitializer {

    void initialize(Context context);
}
