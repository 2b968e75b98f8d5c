package unnamed;

import android.view.View;

import com.ui.videoeditor.activity.VideoEditorActivity;

/**
 * "Watch video" button of the classic editor's "remove watermark" dialog: shows the rewarded ad
 * (the reward, in onRewardedAdClosed, removes the watermark for purchaseSource 1). Without a
 * loaded ad the retry spinner shows while one is requested.
 */
public final class WatchVideoClickListener implements View.OnClickListener {
    public final VideoEditorActivity activity;

    public WatchVideoClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdsManager ads = AdsManager.getInstance();
        if (ads == null) {
            return;
        }
        if (ads.isAdLoadedRewardedAd()) {
            ads.showRewardedAd(activity, activity);
        } else {
            if (activity.progressRewardRetry != null) {
                activity.progressRewardRetry.setVisibility(View.VISIBLE);
            }
            ads.showRetryRewardedAd(activity);
        }
    }
}
