// Stand-in for Google Mobile Ads SDK (play-services-ads, not served): full-screen ad events (never
// fired: no ad is ever loaded or shown).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
