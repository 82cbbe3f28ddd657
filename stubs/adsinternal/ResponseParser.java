// Stand-in for a Google Mobile Ads SDK internal: a JSON response converter (ui.support.CompatHelper implements or
// calls it).
package adsinternal;

public interface ResponseParser {
    Object parseJson(org.json.JSONObject object);
}
