// Stand-in for a Google Mobile Ads SDK internal (the error parcel behind AdError): only the code
// ads.request.AdErrorInfo reads.
package ads.common;

public class ErrorDetails {
    public int errorCode;
}
