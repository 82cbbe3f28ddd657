// Stand-in for a Google Mobile Ads SDK internal of its JavaScript engine pool: told when no engine can be
// obtained.
package ads;

public interface EngineFailureListener {
    void onEngineUnavailable();
}
