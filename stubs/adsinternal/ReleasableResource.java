// Stand-in for a Google Mobile Ads SDK internal: a pooled resource (ui.support.CompatHelper implements or
// calls it).
package adsinternal;

public interface ReleasableResource {
    void release();
}
