// Stand-in for a Google Mobile Ads SDK internal: the signals source a mediation request config takes
// (ads.request.AdRequestConfigWithSignals); no member is called.
package ads.common;

public interface SignalsProvider {
}
