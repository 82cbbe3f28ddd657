// Stand-in for the Google Mobile Ads SDK's
// com.google.android.gms.ads.mediation.customevent.CustomEventAdapter; no member is called.
package com.google.android.gms.ads.mediation.customevent;

public final class CustomEventAdapter {
}
