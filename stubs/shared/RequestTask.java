// Stand-in for the Google Mobile Ads SDK internal that generates query info (the body of
// QueryInfo.generate that app.tasks.LaunchTask runs): with no ad service here it answers the
// callback's failure on the main looper.
package shared;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import adrequest.RequestSettings;

public final class RequestTask {
    public RequestTask(Context context, RequestSettings settings, Object requestData) {
    }

    public void execute(final QueryInfoGenerationCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always fails; the SDK's QueryInfo.generate can succeed.
                callback.onFailure("Internal error.");
            }
        });
    }
}
