// Stand-in for Google Mobile Ads SDK (play-services-ads, not served): rewarded load callback. The
// ad type parameter is Object because the app's callback overrides onAdLoaded(Object) and casts to
// RewardedAd.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<Object> {
}
