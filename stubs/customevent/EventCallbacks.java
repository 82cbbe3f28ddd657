// Stand-in for a Google Mobile Ads SDK internal: the custom-event listener type that
// ads.debug.AdDebugUtils implements (it implements no method of it).
package customevent;

public interface EventCallbacks {
}
