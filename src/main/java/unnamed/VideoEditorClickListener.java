/*
 * Handles clicks in VideoEditorActivity, with the action code choosing the step. Code 0 cancels
 * the rewarded-ad retry and closes the options dialog. Code 1 passes "theme" to handleUnlock and
 * closes the dialog. Code 2 shows a rewarded ad, or its retry, when online. Any other code
 * switches the editor to the image-sequence tab. All work goes through the fields and methods of
 * the activity given at construction.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.tabs.TabLayout;
import com.ui.videoeditor.activity.VideoEditorActivity;

import java.util.Objects;

public final class VideoEditorClickListener implements View.OnClickListener {
    public final int action;
    public final VideoEditorActivity activity;

    public VideoEditorClickListener(VideoEditorActivity videoEditorActivity, int i) {
        this.action = i;
        this.activity = videoEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoEditorActivity videoEditorActivity = this.activity;
        switch (this.action) {
            case 0:
                final int i = VideoEditorActivity.$r8$clinit;
                videoEditorActivity.getClass();
                // Cancels the retry before dismissing the dialog.
                AdsManager.getInstance().cancelRetryRewardedAd();
                videoEditorActivity.optionsDialog.dismiss();
                return;
            case 1:
                int i2 = VideoEditorActivity.$r8$clinit;
                // Passes the key "theme" as given; handleUnlock decides what that unlocks.
                videoEditorActivity.handleUnlock("theme");
                videoEditorActivity.optionsDialog.dismiss();
                return;
            case 2:
                final int i3 = VideoEditorActivity.$r8$clinit;
                videoEditorActivity.getClass();
                // Needs both a network and a live activity. If either check fails, the no-internet
                // error dialog is shown.
                if (!NetworkUtils.isNetworkAvailable() || !ActivityUtils.isActivityAlive(videoEditorActivity)) {
                    videoEditorActivity.showErrorDialog(videoEditorActivity.getString(R.string.no_internet_error), videoEditorActivity.getString(R.string.error));
                } else {
                    try {
                        // A loaded ad is shown with the activity as both host and listener;
                        // otherwise the retry path runs. Any throwable from these calls is
                        // printed, not rethrown, so it never escapes onClick.
                        if (AdsManager.getInstance().isAdLoadedRewardedAd()) {
                            AdsManager.getInstance().showRewardedAd(videoEditorActivity, videoEditorActivity);
                        } else {
                            AdsManager.getInstance().showRetryRewardedAd(videoEditorActivity);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                return;
            default:
                // Switch to the image sequence tab
                int i4 = VideoEditorActivity.$r8$clinit;
                videoEditorActivity.getClass();
                ActivityUtils.hideKeyboard(view);
                // Hides the keyboard and the overlay before switching; 8 is View.GONE.
                videoEditorActivity.overlayView.setVisibility(8);
                // Only when tab 1 is not already current does it select that tab, record it and
                // replace the container with a fresh ImageSequenceFragment.
                if (videoEditorActivity.currentTab != 1) {
                    TabLayout tabLayout = videoEditorActivity.tabLayout;
                    // Skips selecting when there is no TabLayout or no second tab; currentTab is
                    // set to 1 either way.
                    if (tabLayout != null && tabLayout.getTabAt(1) != null) {
                        TabLayout.Tab tabAt = videoEditorActivity.tabLayout.getTabAt(1);
                        if (tabAt != null) {
                            tabAt.select();
                        }
                    }
                    videoEditorActivity.currentTab = 1;
                    final ImageSequenceFragment imageSequenceFragment = new ImageSequenceFragment();
                    Bundle bundle = new Bundle();
                    SlideShowJson slideShowJson = videoEditorActivity.videoJson;
                    // Arguments are attached only for a video JSON that has a sample video and at
                    // least one image sequence; otherwise the fragment starts with none.
                    if (slideShowJson != null && slideShowJson.getSampleVideo() != null && videoEditorActivity.videoJson.getImageSequence() != null && videoEditorActivity.videoJson.getImageSequence().size() > 0) {
                        bundle.putBoolean("is_edit", false);
                        bundle.putSerializable("video_json", videoEditorActivity.videoJson);
                        bundle.putFloat("sample_width", videoEditorActivity.sampleWidth);
                        bundle.putFloat("sample_height", videoEditorActivity.sampleHeight);
                        bundle.putBoolean("is_come_from_my_design", videoEditorActivity.isComeFromMyDesign);
                        imageSequenceFragment.setArguments(bundle);
                    }
                    videoEditorActivity.replaceFragment(imageSequenceFragment);
                }
                // Also runs when tab 1 was already current, so a repeat click still refreshes the
                // tab UI.
                if (videoEditorActivity.currentTab == 1) {
                    videoEditorActivity.updateTabUi();
                    // Looks up the fragment by its class name as the tag. The slide-in animation
                    // plays only if that fragment is found and its adapter is set.
                    androidx.fragment.app.Fragment B = videoEditorActivity.getSupportFragmentManager().findFragmentByTag(ImageSequenceFragment.class.getName());
                    Objects.toString(B);
                    if ((B instanceof ImageSequenceFragment) && ((ImageSequenceFragment) B).adapter != null) {
                        videoEditorActivity.fragmentContainer.startAnimation(AnimationUtils.loadAnimation(videoEditorActivity.fragmentContainer.getContext(), R.anim.right_to_left_animation));
                        System.currentTimeMillis();
                    }
                }
                return;
        }
    }
}
