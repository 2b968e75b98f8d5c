package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Screen side of the rewarded-ad slot (RewardedAdManager): load, show and reward events.
 */
public interface RewardedAdListener {
    void onAdLoaded();

    void onRewardedAdReady();

    void onAdLoadFailed(LoadAdError error);

    void onAdShown();

    void onUserEarnedReward(RewardItem reward);

    void onAdDismissed();

    void onAdFailedToShow(AdError adError, String message);
}
