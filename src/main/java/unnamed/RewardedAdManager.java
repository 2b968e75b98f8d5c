/*
 * Loads one rewarded ad and records its state. requestNewRewardedVideoAd tests a chain of guards
 * and, if all pass, sets isLoading and starts RewardedAd.load. The load uses a
 * RewardedLoadCallback built from this manager on first use and reused afterwards. isAdLoaded
 * reports only whether rewardedAd is set. When a request is refused and showOnRetry is set, the
 * flag is cleared and the listener's onAdLoaded is called once.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdManager {
    public static final String TAG = "GL";

    public static final int DEFAULT_STATE = 0;
    public RewardedAdListener listener;
    public RewardedAd rewardedAd;
    /**
     * Set to true just before a load starts; while it is true, every new request is refused.
     */
    public boolean isLoading;
    public boolean loadFailed;
    public RewardedLoadCallback loadCallback;
    public String adUnitId;
    public Context context;
    public boolean showOnRetry;
    public FullScreenAdCallback stateListener;
    public TaggedListener requestHelper;

    /**
     * A non-null rewardedAd is the only test; the age or use of the ad is not checked.
     */
    public final boolean isAdLoaded() {
        Logger3.debug("GL", "isAdLoaded: ");

        if (this.rewardedAd != null) {
            Logger3.debug("GL", "isAdLoaded: isLoadedRewarded: TRUE");
            return true;
        }
        Logger3.debug("GL", "isAdLoaded: isLoadedRewarded: FALSE");
        return false;
    }

    public final void requestNewRewardedVideoAd() {
        Logger3.debug("GL", "requestNewRewardedVideoAd: ");

        Logger3.debug("GL", "Has purchased pro ? " + AdsManager.getInstance().isPurchaseAdFreeUser());

        Logger3.debug("GL", "Is loading process ?: " + this.isLoading);

        // Any single condition refuses the request: an ad-free purchase, ads not allowed, no
        // usable context, an ad already held, a load in progress, or a null or empty ad unit id.
        if (AdsManager.getInstance().isPurchaseAdFreeUser() || !AdsManager.getInstance().canRequestAds() || !ActivityUtils.isContextAvailable(this.context) || isAdLoaded() || this.isLoading || this.adUnitId == null || this.adUnitId.isEmpty()) {
            // Only the first matching reason is logged, and the order here differs from the test
            // order above. Because of that, a refusal caused by a load in progress falls to the
            // last message.
            if (AdsManager.getInstance().isPurchaseAdFreeUser()) {
                Logger3.warning("GL", "ALREADY PRO USER");
            } else if (!AdsManager.getInstance().canRequestAds()) {
                Logger3.debug("GL", "CAN'T REQUEST ADS");
            } else if (isAdLoaded()) {
                Logger3.warning("GL", "ALREADY AD LOADED");
            } else if (ActivityUtils.isContextAvailable(this.context)) {
                if (this.adUnitId == null || this.adUnitId.isEmpty()) {
                    Logger3.warning("GL", "REWARDED VIDEO STRING GETTING NULL OR EMPTY.");
                } else if (this.loadCallback == null) {
                    Logger3.warning("GL", "rewardedAdLoadCallback GETTING NULL.");
                } else {
                    Logger3.warning("GL", "AdRequest GETTING NULL.");
                }
            } else {
                Logger3.warning("GL", "CONTEXT GETTING NULL.");
            }
        } else {
            Logger3.debug("GL", "requestNewRewardedVideoAd: Load Add request accept.... ");
            Logger3.debug("GL", "requestNewRewardedVideoAd: Load Add request with new Object created....of Rewarded Video..");
            // Set before load so that a second call during the load is refused.
            this.isLoading = true;
            Context context = this.context;
            String str = this.adUnitId;
            AdRequest build = AdsManager.getInstance().getAdRequest();
            if (this.loadCallback == null) {
                // Built once and kept, so later loads reuse the same callback object.
                this.loadCallback = new RewardedLoadCallback(this);
            }
            RewardedAd.load(context, str, build, this.loadCallback);
            return;
        }
        // Reached only by refused requests; the accepted path returns after starting the load.
        Logger3.debug("GL", "requestNewRewardedVideoAd: isDirectRewardedAdShowOnRetry --> " + this.showOnRetry);
        if (this.showOnRetry) {
            // Cleared before the listener is called, so a call back into this method during
            // onAdLoaded does not notify twice.
            this.showOnRetry = false;
            RewardedAdListener listener = this.listener;
            if (listener != null) {
                String rewardedAdUnitId = AdsManager.getInstance().rewardedAdUnitId;
                listener.onAdLoaded();
            }
        }
    }
}
