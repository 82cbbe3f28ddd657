// Stand-in for a Google Mobile Ads SDK internal: an R8 lambda holder that ui.support.CompatHelper
// creates with its kind; nothing calls it.
package adsinternal;

public final class TextFactory {
    public final int kind;

    public TextFactory(int kind) {
        this.kind = kind;
    }
}
