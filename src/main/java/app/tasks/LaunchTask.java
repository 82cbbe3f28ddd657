/*
 * Bundles a context, request settings, request info and a query callback into a Runnable. When
 * run, it builds a RequestTask from them and executes it with the callback on whatever thread runs
 * it.
 */
package app.tasks;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import shared.RequestTask;

import adrequest.RequestInfo;
import adrequest.RequestSettings;

public final class LaunchTask implements Runnable{

    public final Context context;
    public final RequestSettings settings;
    public final RequestInfo info;
    public final QueryInfoGenerationCallback callback;

    public LaunchTask(Context context, RequestSettings settings,  RequestInfo info, QueryInfoGenerationCallback callback){
        this.callback = callback;
        this.context = context;
        this.settings = settings;
        this.info = info;
    }

    @Override
    public final void run() {
        Context context = this.context;
        RequestSettings settings = this.settings;
        RequestInfo info = this.info;
        QueryInfoGenerationCallback callback = this.callback;

        // A null info is allowed and passes null data instead of failing. Otherwise only info.data
        // is handed on.
        RequestTask remote = new RequestTask(context, settings, info == null ? null : info.data);
        remote.execute(callback);
    }
}
