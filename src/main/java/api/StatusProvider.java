package api;

import com.google.android.gms.common.api.Result;

/**
 * A result that reports its Status.
 */
public interface StatusProvider extends Result {
}
