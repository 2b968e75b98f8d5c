/*
 * One click listener class serves several buttons of the transition editor, with the action number
 * chosen at construction picking the branch. 0 cancels the rewarded-ad retry and closes the
 * dialog, 1 switches to the theme tab and closes it, 2 shows a rewarded ad or its retry when
 * online, and any other value hides the keyboard, closes the panel and shows the current image
 * group again.
 */
package unnamed;

import android.view.View;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

public final class TransitionClickListener implements View.OnClickListener {
    public final int action;
    public final VideoEditorNewTransitionActivity activity;

    public TransitionClickListener(VideoEditorNewTransitionActivity videoEditorActivity, int i) {
        this.action = i;
        this.activity = videoEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AdsManager.getInstance().cancelRetryRewardedAd();
                this.activity.dialog.dismiss();
                return;
            case 1:
                this.activity.selectTab("theme");
                this.activity.dialog.dismiss();
                return;
            case 2:
                // When offline or when the activity is not alive, control falls through to the
                // no-internet error dialog; any exception from the ad calls is printed and
                // swallowed.
                if (NetworkUtils.isOnline() && ActivityUtils.isActivityAlive(this.activity)) {
                    try {
                        if (AdsManager.getInstance().isAdLoadedRewardedAd()) {
                            AdsManager.getInstance().showRewardedAd(this.activity, this.activity);
                        } else {
                            AdsManager.getInstance().showRetryRewardedAd(this.activity);
                        }
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                }
                VideoEditorNewTransitionActivity videoEditorActivity = this.activity;
                videoEditorActivity.showErrorDialog(videoEditorActivity.getString(R.string.no_internet_error), this.activity.getString(R.string.error));
                return;
            default:
                ActivityUtils.hideKeyboard(view);
                this.activity.isPanelOpen = false;
                // 8 is View.GONE, so the loading view is hidden and takes no layout space.
                this.activity.loadingView.setVisibility(8);
                this.activity.showImageGroup(this.activity.imageGroups.getCurImageGroupIndex());
                return;
        }
    }
}
