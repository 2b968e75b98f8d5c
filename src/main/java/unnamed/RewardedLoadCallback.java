/*
 * Takes the result of one rewarded ad load and writes it into the shared RewardedAdManager: the
 * ad, its full-screen callback, and the loading and failure flags. On success the manager's
 * listener hears the ad is ready, but only if a show was waiting. On failure the callback retries
 * once and passes the error to the listener. The manager's showOnRetry flag connects the two
 * paths, and whichever outcome arrives first consumes it.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/*  Rewarded Video Ad Load Callback classe (class) */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    /**
     * The manager whose fields both callbacks read and update. It is set once in the constructor.
     */
    public final RewardedAdManager owner;

    @Override
    public final void onAdLoaded(RewardedAd adObject) {
        RewardedAd rewardedAd = adObject;
        owner.rewardedAd = rewardedAd;
        // The full-screen callback is created on the first successful load and reused for every ad
        // after that.
        if (owner.stateListener == null) {
            owner.stateListener = new FullScreenAdCallback(owner, 5);
        }

        rewardedAd.setFullScreenContentCallback(owner.stateListener);

        owner.isLoading = false;
        // Clearing loadFailed re-arms the one automatic retry, so the next failure after this
        // success retries again.
        owner.loadFailed = false;
        RewardedAdListener listener = owner.listener;
        if (listener != null) {
            if (owner.showOnRetry) {
                owner.showOnRetry = false;
                listener.onRewardedAdReady();
            }
        } else {
            Logger3.log("GL", "onRewardedVideoAdLoaded: rewardedAdListener= NULL");
        }
    }

    public RewardedLoadCallback(RewardedAdManager rewardedAdManager) {
        this.owner = rewardedAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The manager leaves the loading state before any retry, so the retry request starts from
        // a state that is not loading.
        Logger3.log("GL", " onAdFailedToLoad : ");
        RewardedAdManager rewardedVideoAdManager = owner;
        rewardedVideoAdManager.isLoading = false;
        if (error != null) {
            Logger3.log("GL", "onRewardedVideoAdFailedToLoad : LoadAdError = " + error.toString());
        }
        // Retry the load once after the first failure
        if (!rewardedVideoAdManager.loadFailed) {
            // The flag is set before the new request, so a second failure in a row skips this
            // block and does not loop.
            owner.loadFailed = true;
            owner.requestNewRewardedVideoAd();
        }
        RewardedAdListener rewardedAdListener = owner.listener;
        if (rewardedAdListener != null) {
            rewardedAdListener.onAdLoadFailed(error);
        } else {
            Logger3.log("GL", "onRewardedVideoAdFailedToLoad: rewardedAdListener=NULL");
        }

        // A waiting show request is consumed even though loading failed, and the listener is told
        // through onAdLoaded.
        if (owner.showOnRetry) {
            owner.showOnRetry = false;
            RewardedAdListener listener = owner.listener;
            if (listener != null) {
                String unitId = AdsManager.getInstance().rewardedAdUnitId;
                listener.onAdLoaded();
            }
        }
    }
}
