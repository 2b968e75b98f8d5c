// Stand-in for Google Mobile Ads SDK (play-services-ads, not served): media of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
