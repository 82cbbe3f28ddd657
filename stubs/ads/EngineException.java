// Stand-in for a Google Mobile Ads SDK internal of its JavaScript engine pool: the failure of an engine
// request.
package ads;

public class EngineException extends Exception {
    public EngineException(String message) {
        super(message);
    }
}
