// Stand-in for a Google Mobile Ads SDK internal of its JavaScript engine pool: the queue of tasks; while its
// state is 1 it runs them one at a time, each on the executor, so that a task that ends at once
// cannot recurse into runNext.
package ads;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskQueue {
    public final ArrayDeque<QueuedTask> tasks = new ArrayDeque<>();
    public QueuedTask current;
    public int state;
    private final Executor executor = Executors.newSingleThreadExecutor();

    public synchronized void runNext() {
        if (current == null && !tasks.isEmpty()) {
            current = tasks.poll();
            executor.execute(current);
        }
    }
}
