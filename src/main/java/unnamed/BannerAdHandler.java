package unnamed;

import com.google.android.gms.ads.AdView;

/**
 * State of the banner slot of AdsManager: the banner currently placed (AdsManager's banner
 * listener keeps it). The Application also calls this BannerHandler.
 */
public final class BannerAdHandler {
    public AdView adView;
    public boolean loaded;

    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        loaded = false;
    }
}
