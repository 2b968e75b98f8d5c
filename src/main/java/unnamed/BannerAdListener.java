/*
 * Ties one banner load to its slot: the four views and the handler are fixed at construction, and
 * the ads SDK reports the load outcome to the callbacks.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner load result of AdsManager.loadAdaptiveBannerAd: a loaded banner replaces the loading
 * view and is kept by the banner slot; a failed one hides the whole container.
 */
public final class BannerAdListener extends AdListener {
    public final BannerAdHandler handler;
    public final LinearLayout loadingView;
    public final AdView adView;
    public final FrameLayout container;

    public BannerAdListener(BannerAdHandler handler, LinearLayout loadingView, AdView adView, FrameLayout container) {
        this.handler = handler;
        this.loadingView = loadingView;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        Logger3.log("sL", " Banner onAdLoaded : ");
        // Only a successful load hands the banner to the handler, which lets
        // BannerAdHandler.destroy release it later.
        handler.adView = adView;
        handler.loaded = true;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Logger3.log("sL", " Banner onAdFailedToLoad : " + loadAdError);
        // On failure the handler's earlier adView is left as it was; only loaded is cleared, and
        // the container is hidden when present.
        handler.loaded = false;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
