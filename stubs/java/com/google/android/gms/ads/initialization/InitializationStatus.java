// Stand-in for Google Mobile Ads SDK (play-services-ads, not served): initialisation result (no
// mediation adapters here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
