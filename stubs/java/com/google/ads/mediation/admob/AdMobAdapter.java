// Stand-in for Google Mobile Ads SDK (play-services-ads, not served): the AdMob adapter class, used
// only as the key of an ad request's network extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
