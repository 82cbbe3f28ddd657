// Stand-in for a Google Mobile Ads SDK internal: an R8 lambda holder that ui.support.CompatHelper
// creates with its kind; nothing calls it.
package adsinternal;

public final class ValueConverter {
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }
}
