/*
 * Google Mobile Ads full-screen callback used by five interstitial placements and by a rewarded
 * ad; the type value set in the constructor picks the case. Types 0 to 4 cast owner to
 * InterstitialAdHandler and serve INTERSTITIAL_5, INTERSTITIAL_4, SAVE, INSIDE_EDITOR and
 * CARD_CLICK in that order. Any other type casts owner to RewardedAdManager. On dismissal, an
 * interstitial type clears its own ad slot and currentAd. It requests a new ad for its placement
 * only if isRequiredNewInterstitial is set, and then tells the handler's callback that the ad
 * closed.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Must match the owner's class: 0 to 4 need an InterstitialAdHandler and any other value needs
     * a RewardedAdManager. Otherwise the cast in each method throws ClassCastException.
     */
    public final int type;
    public final Object owner;

    public FullScreenAdCallback(Object object, int value) {
        this.type = value;
        this.owner = object;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (type) {
            case 0:
                InterstitialAdHandler interstitialAdHandler = (InterstitialAdHandler) this.owner;
                Logger3.log("zL", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_5");
                // Both references are cleared first, because a shown interstitial cannot be shown
                // a second time.
                interstitialAdHandler.interstitial5Ad = null;
                interstitialAdHandler.currentAd = null;
                if (interstitialAdHandler.isRequiredNewInterstitial) {
                    // The flag is cleared before the request, so one dismissal starts at most one
                    // reload.
                    interstitialAdHandler.isRequiredNewInterstitial = false;
                    interstitialAdHandler.requestNewInterstitialAd(AdPlacement.INTERSTITIAL_5);
                }
                Logger3.log("zL", "onAdDismissedFullScreenContent : mInterstitialAd Closed");
                // The callback is read from the handler at dismissal time, so the notice goes to
                // whichever callback is set at that moment.
                InterstitialAdCallback interstitialAdCallback = interstitialAdHandler.callback;
                if (interstitialAdCallback != null) {
                    interstitialAdCallback.onAdClosed();
                    return;
                }
                return;
            case 1:
                // Same steps as type 0, using the interstitial4Ad slot and the INTERSTITIAL_4
                // placement.
                InterstitialAdHandler interstitialAdHandler2 = (InterstitialAdHandler) this.owner;
                Logger3.log("zL", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_4");
                interstitialAdHandler2.interstitial4Ad = null;
                interstitialAdHandler2.currentAd = null;
                if (interstitialAdHandler2.isRequiredNewInterstitial) {
                    interstitialAdHandler2.isRequiredNewInterstitial = false;
                    interstitialAdHandler2.requestNewInterstitialAd(AdPlacement.INTERSTITIAL_4);
                }
                Logger3.log("zL", "mInterstitialAd Closed");
                InterstitialAdCallback interstitialAdCallback2 = interstitialAdHandler2.callback;
                if (interstitialAdCallback2 != null) {
                    interstitialAdCallback2.onAdClosed();
                    return;
                }
                return;
            case 2:
                // Same steps, using the saveAd slot and the SAVE placement.
                InterstitialAdHandler interstitialAdHandler3 = (InterstitialAdHandler) this.owner;
                Logger3.log("zL", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_save");
                interstitialAdHandler3.saveAd = null;
                interstitialAdHandler3.currentAd = null;
                if (interstitialAdHandler3.isRequiredNewInterstitial) {
                    interstitialAdHandler3.isRequiredNewInterstitial = false;
                    interstitialAdHandler3.requestNewInterstitialAd(AdPlacement.SAVE);
                }
                Logger3.log("zL", "mInterstitialAd Closed");
                InterstitialAdCallback interstitialAdCallback3 = interstitialAdHandler3.callback;
                if (interstitialAdCallback3 != null) {
                    interstitialAdCallback3.onAdClosed();
                    return;
                }
                return;
            case 3:
                // Same steps, using the insideEditorAd slot and the INSIDE_EDITOR placement.
                InterstitialAdHandler interstitialAdHandler4 = (InterstitialAdHandler) this.owner;
                Logger3.log("zL", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_inside_editor");
                interstitialAdHandler4.insideEditorAd = null;
                interstitialAdHandler4.currentAd = null;
                if (interstitialAdHandler4.isRequiredNewInterstitial) {
                    interstitialAdHandler4.isRequiredNewInterstitial = false;
                    interstitialAdHandler4.requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
                }
                Logger3.log("zL", "mInterstitialAd Closed");
                InterstitialAdCallback interstitialAdCallback4 = interstitialAdHandler4.callback;
                if (interstitialAdCallback4 != null) {
                    interstitialAdCallback4.onAdClosed();
                    return;
                }
                return;
            case 4:
                InterstitialAdHandler interstitialAdHandler5 = (InterstitialAdHandler) this.owner;
                // Same steps, using the cardClickAd slot and the CARD_CLICK placement; only this
                // case also logs the reload flag before checking it.
                Logger3.log("zL", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_card_click");
                interstitialAdHandler5.cardClickAd = null;
                interstitialAdHandler5.currentAd = null;
                Logger3.log("zL", " onAdDismissedFullScreenContent : isRequiredNewInterstitial:" + interstitialAdHandler5.isRequiredNewInterstitial);
                if (interstitialAdHandler5.isRequiredNewInterstitial) {
                    interstitialAdHandler5.isRequiredNewInterstitial = false;
                    interstitialAdHandler5.requestNewInterstitialAd(AdPlacement.CARD_CLICK);
                }
                Logger3.log("zL", "mInterstitialAd Closed");
                InterstitialAdCallback interstitialAdCallback5 = interstitialAdHandler5.callback;
                if (interstitialAdCallback5 != null) {
                    interstitialAdCallback5.onAdClosed();
                    return;
                }
                return;
            default:
                // Rewarded path: the listener is told first, then the ad is dropped. A new
                // rewarded ad is always requested, with no flag check as the interstitial types
                // have.
                RewardedAdManager rewardedAdManager = (RewardedAdManager) this.owner;
                Logger3.log("GL", "onAdDismissedFullScreenContent: ");
                RewardedAdListener rewardedAdListener = rewardedAdManager.listener;
                if (rewardedAdListener != null) {
                    rewardedAdListener.onAdDismissed();
                } else {
                    Logger3.log("GL", "fullScreenContentCallback GETTING NULL.");
                }
                if (rewardedAdManager.rewardedAd != null) {
                    rewardedAdManager.rewardedAd = null;
                }
                rewardedAdManager.requestNewRewardedVideoAd();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure to show leaves the ad slots and currentAd as they are. Each interstitial type
        // only calls notLoadedYetGoAhead on the handler's callback, if one is set.
        switch (type) {
            case 0:
                InterstitialAdHandler interstitialAdHandler = (InterstitialAdHandler) this.owner;
                Logger3.log("zL", " onAdFailedToShowFullScreenContent getInstance_Of_FullScreenContentCallback_5: ");
                InterstitialAdCallback interstitialAdCallback = interstitialAdHandler.callback;
                if (interstitialAdCallback != null) {
                    interstitialAdCallback.notLoadedYetGoAhead();
                    return;
                }
                return;
            case 1:
                // Cases 1 to 4 repeat case 0 and differ only in the log text.
                InterstitialAdHandler interstitialAdHandler2 = (InterstitialAdHandler) this.owner;
                Logger3.log("zL", " onAdFailedToShowFullScreenContent :getInstance_Of_FullScreenContentCallback_4 ");
                InterstitialAdCallback interstitialAdCallback2 = interstitialAdHandler2.callback;
                if (interstitialAdCallback2 != null) {
                    interstitialAdCallback2.notLoadedYetGoAhead();
                    return;
                }
                return;
            case 2:
                InterstitialAdHandler interstitialAdHandler3 = (InterstitialAdHandler) this.owner;
                Logger3.log("zL", " onAdFailedToShowFullScreenContent : getInstance_Of_FullScreenContentCallback_save");
                InterstitialAdCallback interstitialAdCallback3 = interstitialAdHandler3.callback;
                if (interstitialAdCallback3 != null) {
                    interstitialAdCallback3.notLoadedYetGoAhead();
                    return;
                }
                return;
            case 3:
                InterstitialAdHandler interstitialAdHandler4 = (InterstitialAdHandler) this.owner;
                Logger3.log("zL", " onAdFailedToShowFullScreenContent : getInstance_Of_FullScreenContentCallback_inside_editor");
                InterstitialAdCallback interstitialAdCallback4 = interstitialAdHandler4.callback;
                if (interstitialAdCallback4 != null) {
                    interstitialAdCallback4.notLoadedYetGoAhead();
                    return;
                }
                return;
            case 4:
                InterstitialAdHandler interstitialAdHandler5 = (InterstitialAdHandler) this.owner;
                Logger3.log("zL", " onAdFailedToShowFullScreenContent : getInstance_Of_FullScreenContentCallback_card_click");
                InterstitialAdCallback interstitialAdCallback5 = interstitialAdHandler5.callback;
                if (interstitialAdCallback5 != null) {
                    interstitialAdCallback5.notLoadedYetGoAhead();
                    return;
                }
                return;
            default:
                RewardedAdManager rewardedAdManager = (RewardedAdManager) this.owner;
                Logger3.log("GL", " onAdFailedToShowFullScreenContent : ");
                // Rewarded path: a non-null error is passed to the listener together with the
                // rewarded ad unit id from AdsManager. A null error, or a missing listener, means
                // nothing is reported, and no new ad is requested here.
                if (adError != null) {
                    RewardedAdListener rewardedAdListener = rewardedAdManager.listener;
                    if (rewardedAdListener != null) {
                        rewardedAdListener.onAdFailedToShow(adError, AdsManager.getInstance().rewardedAdUnitId);
                        return;
                    }
                    return;
                }
                return;
        }
    }

}
