// Stand-in for the Google Mobile Ads SDK's
// com.google.android.gms.ads.query.QueryInfoGenerationCallback: with no ad service here, a
// query-info request only ever fails.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public void onFailure(String errorMessage) {
    }
}
