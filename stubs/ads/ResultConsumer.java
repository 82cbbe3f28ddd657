// Stand-in for a Google Mobile Ads SDK internal of its JavaScript engine pool: a consumer of an engine
// result.
package ads;

public interface ResultConsumer {
    void accept(Object value);
}
