// Stand-in for a Google Mobile Ads SDK internal of its JavaScript engine pool: a result that is set once.
package ads;

import java.util.concurrent.CompletableFuture;

public class SettableResult extends CompletableFuture<Object> {
    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }
}
