/*
 * Holds the error code copied from an ErrorDetails at construction.
 */
package ads.request;

import ads.common.ErrorDetails;

public final class AdErrorInfo {

    public int errorCode;

    public AdErrorInfo(ErrorDetails errorDetails) {
        errorCode = errorDetails.errorCode;
    }


}
