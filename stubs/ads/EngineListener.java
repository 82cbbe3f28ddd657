// Stand-in for a Google Mobile Ads SDK internal of its JavaScript engine pool: an engine listener type with
// no member left in use.
package ads;

public interface EngineListener {
}
