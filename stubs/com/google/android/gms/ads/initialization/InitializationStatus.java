// Stand-in for the Google Mobile Ads SDK's
// com.google.android.gms.ads.initialization.InitializationStatus (no adapters here, so no members
// are called on it).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
