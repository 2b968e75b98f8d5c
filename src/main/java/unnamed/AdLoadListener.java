package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob listener of NativeAdLoader.requestNewNativeAd: when the native load fails and no native ad
 * is held yet, the ad frame and its parent are hidden (as displayLiveNative does on an error).
 */
public final class AdLoadListener extends AdListener {
    public final NativeAdLoader adLoader;
    public final FrameLayout frameLayout;
    public final View parentView;

    public AdLoadListener(NativeAdLoader adLoader, FrameLayout frameLayout, View parentView) {
        this.adLoader = adLoader;
        this.frameLayout = frameLayout;
        this.parentView = parentView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Logger3.log("DL", " requestNewNativeAd : onAdFailedToLoad : " + loadAdError);
        if (this.adLoader.nativeAds == null || this.adLoader.nativeAds.isEmpty()) {
            NativeAdLoader.hideNativeParentView(this.parentView, this.frameLayout);
        }
    }
}
