/*
 * Acts as a listener whose two fields change role with the callback that fires. For success and
 * failure, pool is a TaskQueue and item a QueuedTask; for engine unavailability, item is a
 * SettableResult and pool an EngineSession. Each method casts accordingly, so the object must be
 * built with the matching pair.
 */
package app.script;

import ads.EngineException;
import ads.EngineFailureListener;
import ads.EngineListener;
import ads.EngineSession;
import ads.QueuedTask;
import ads.ResultConsumer;
import ads.SettableResult;
import ads.TaskQueue;

public final class ResourceReleaseCallback implements FutureListener, EngineFailureListener, ResultConsumer, EngineListener {
    public final Object item;
    public final Object pool;

    public ResourceReleaseCallback(Object resource, Object callback) {
        this.item = resource;
        this.pool = callback;
    }

    public ResourceReleaseCallback(TaskQueue queue, QueuedTask task) {
        this.pool = queue;
        this.item = task;
    }

    @Override
    public void onSuccess(Object result) {
        // Under the queue's lock, current is cleared and the task is put back at the head. The
        // next task runs only while state equals 1.
        synchronized (((TaskQueue) this.pool)) {
            ((TaskQueue) this.pool).current = null;
            ((TaskQueue) this.pool).tasks.addFirst((QueuedTask) this.item);
            if (((TaskQueue) this.pool).state == 1) {
                ((TaskQueue) this.pool).runNext();
            }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // Failure only clears current; the task is not requeued.
        synchronized (((TaskQueue) this.pool)) {
            ((TaskQueue) this.pool).current = null;
        }
    }

    @Override
    public void accept(Object value) {
    }

    /**
     * Fails the pending result with an EngineException, then releases the session.
     */
    @Override
    public void onEngineUnavailable() {
        ((SettableResult) this.item).setException(new EngineException("Unable to obtain a JavascriptEngine."));
        ((EngineSession) this.pool).release();
    }


}
