// Stand-in for a Google Mobile Ads SDK internal of its JavaScript engine pool: a task waiting for an engine.
package ads;

public interface QueuedTask extends Runnable {
}
