// Stand-in for a Google Mobile Ads SDK internal of its JavaScript engine pool: a session on a pooled engine.
package ads;

public interface EngineSession {
    void release();
}
