// Stand-in for the Google Mobile Ads SDK's native ad options (NativeAdOptions), as the mediation
// request config ads.request.AdRequestConfigWithOptions takes them; it carries nothing here.
package adrequest;

public class AdRequestOptions {
}
