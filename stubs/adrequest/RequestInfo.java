// Stand-in for the Google Mobile Ads SDK's AdRequest as app.tasks.LaunchTask reads it: data is
// the request's internal form.
package adrequest;

public class RequestInfo {
    public Object data;
}
