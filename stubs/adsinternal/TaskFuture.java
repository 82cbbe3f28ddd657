// Stand-in for a Google Mobile Ads SDK internal: the future of a background ads task.
package adsinternal;

import java.util.concurrent.CompletableFuture;

public class TaskFuture extends CompletableFuture<Object> {
}
