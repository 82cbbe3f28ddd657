// Stand-in for a Google Mobile Ads SDK internal: the base type of the deprecated mediation adapter
// interface ads.request.LegacyAdInterface; no member is called.
package ads.request;

public interface AdInterface {
}
