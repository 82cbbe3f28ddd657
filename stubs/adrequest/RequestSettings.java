// Stand-in for the Google Mobile Ads SDK's ad format (AdFormat) of a query-info request
// (app.tasks.LaunchTask); no member is called.
package adrequest;

public class RequestSettings {
}
