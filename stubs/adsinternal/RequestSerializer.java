// Stand-in for a Google Mobile Ads SDK internal: a JSON request converter (ui.support.CompatHelper implements or
// calls it).
package adsinternal;

public interface RequestSerializer {
    org.json.JSONObject castToJson(Object o);
}
