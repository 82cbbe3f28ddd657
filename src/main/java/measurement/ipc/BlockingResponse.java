package measurement.ipc;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/**
 * This class represents a callback that handles an asynchronous response.
 * It allows a thread to launch an asynchronous requests to a service and wait
 * for a response for the given time period.
 *
 */
public final class BlockingResponse extends AbstractResponseHolder {
    /**
     * The response bundle.
     */
    public final AtomicReference responseRef = new AtomicReference();

    /**
     * Whether the response has been set.
     */
    public boolean isResponseReady;

   /**
     * Waits until either {@link #setResponse(Bundle)} is called or the given
     * time has elapsed.
     *
     * @param timeoutMs Maximum time to wait for in milliseconds.
     */
    public final Bundle awaitBundle(long timeoutMs) {
        // The ready check and the wait share the lock that setResponse notifies on, so a response
        // set just before the wait is not missed.
        synchronized(this.responseRef) {
          if (!this.isResponseReady) {
            try {
              // A timeout of 0 waits without limit, as Object.wait does. On timeout the stored
              // value is returned, which is null if nothing was set.
              this.responseRef.wait(timeoutMs);
            } catch (InterruptedException e) {
              // An interrupt returns null, the same as no response. Object.wait has already
              // cleared the interrupt status.
              return null;
            }
          }

          return (Bundle) this.responseRef.get();
        }
    }


    /**
     * Waits like {@link #awaitBundle(long)} and returns the response's "r"
     * value as a string.
     *
     * @param timeoutMs Maximum time to wait for in milliseconds.
     */
    public final String awaitString(long timeoutMs) {
        return (String) castValue(awaitBundle(timeoutMs), String.class);
    }

    /**
     * @param response The response to set.
     */
    public final void setResponse(Bundle response) {
        // notify sits in finally, so a waiter is woken even if storing throws.
        synchronized(this.responseRef) {
          try {
            this.responseRef.set(response);
            this.isResponseReady = true;
          } finally {
            this.responseRef.notify();
          }

        }
    }

  /**
   * Reads the "r" entry. Returns null for a null bundle or a missing entry. Logs and rethrows
   * ClassCastException when the entry has another type.
   */
  public static final Object castValue(Bundle value, Class<?> expectedType) {
    Object result = null;

    Object castValue;
    if (value != null) {
      String errorMessage = "Unexpected object type. Expected, Received: %s, %s";
      castValue = value.get("r");
      if (castValue == null) {
        return null;
      }

      try {
        return expectedType.cast(castValue);
      } catch (ClassCastException e) {
        Log.w("AM", String.format(errorMessage, expectedType.getCanonicalName(), castValue.getClass().getCanonicalName()), e);
        throw e;
      }
    }

    return result;
  }
}
