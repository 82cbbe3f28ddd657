// Stand-in for a Google Mobile Ads SDK internal: a mediation listener that ads.debug.AdDebugUtils
// takes; no member is called.
package mediation;

public interface MediationListener {
}
