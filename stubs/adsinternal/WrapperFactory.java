// Stand-in for a Google Mobile Ads SDK internal: an R8 lambda holder that ui.support.CompatHelper
// creates with its kind; nothing calls it.
package adsinternal;

public final class WrapperFactory {
    public final int kind;

    public WrapperFactory(int kind) {
        this.kind = kind;
    }
}
