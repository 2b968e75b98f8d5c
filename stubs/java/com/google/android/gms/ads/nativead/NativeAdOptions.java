// Stand-in for Google Mobile Ads SDK (play-services-ads, not served): native ad request options.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * The options are only stored and no getter reads them back, unlike the SDK class, which offers
 * getVideoOptions and similar getters.
 */
public final class NativeAdOptions {
    private final VideoOptions videoOptions;
    private final boolean requestMultipleImages;
    private final boolean requestCustomMuteThisAd;

    private NativeAdOptions(Builder builder) {
        this.videoOptions = builder.videoOptions;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
    }

    public static final class Builder {
        private VideoOptions videoOptions;
        private boolean requestMultipleImages;
        private boolean requestCustomMuteThisAd;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            this.requestCustomMuteThisAd = requestCustomMuteThisAd;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
