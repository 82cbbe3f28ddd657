// Stand-in for a Google Mobile Ads SDK internal of its JavaScript engine pool: the callback of a
// pooled task's future (a FutureCallback), which app.script.ResourceReleaseCallback implements.
package app.script;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
