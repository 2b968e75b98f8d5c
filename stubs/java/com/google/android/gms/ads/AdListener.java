// Stand-in for Google Mobile Ads SDK (play-services-ads, not served): banner/native ad events; only
// onAdFailedToLoad is ever called here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
