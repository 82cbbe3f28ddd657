// Stand-in for a Google Mobile Ads SDK internal: a releaser of pooled resources (ui.support.CompatHelper implements or
// calls it).
package adsinternal;

public interface ResourceReleaser {
    void releaseResource(Object resource);
}
