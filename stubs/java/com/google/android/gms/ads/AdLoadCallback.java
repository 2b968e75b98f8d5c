// Stand-in for Google Mobile Ads SDK (play-services-ads, not served): base of the full-screen ad
// load callbacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
