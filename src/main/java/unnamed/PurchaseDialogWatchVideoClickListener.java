package unnamed;

import android.view.View;

import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

/**
 * "Watch video" button of the new editor's "remove watermark" dialog: shows the rewarded ad; its
 * reward (onRewardedAdClosed, rewardRequestType 1) removes the watermark. Without a loaded ad the
 * retry spinner shows while one is requested.
 */
public final class PurchaseDialogWatchVideoClickListener implements View.OnClickListener {
    public final VideoEditorNewTransitionActivity activity;

    public PurchaseDialogWatchVideoClickListener(VideoEditorNewTransitionActivity activity) {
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
            if (activity.progressBar != null) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            ads.showRetryRewardedAd(activity);
        }
    }
}
