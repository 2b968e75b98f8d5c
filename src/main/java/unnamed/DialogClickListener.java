/*
 * One click listener serves three buttons of a FrameListFragment, and the action code given at
 * construction picks the branch. Action 0 cancels a pending rewarded-ad retry and closes the
 * fragment's progress dialog. Action 1 opens the bottom sheet from the pager's current page. Any
 * other code shows a rewarded ad when the device is online and the activity is valid, and
 * otherwise shows an error dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.digitalmarketing.slideshowmaker.R;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 and 1 pick their own branches, and every other value takes the rewarded-ad branch.
     */
    public final int action;
    public final FrameListFragment fragment;

    public DialogClickListener(FrameListFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FrameListFragment categoryFrag = this.fragment;
                AdsManager.getInstance().cancelRetryRewardedAd();
                categoryFrag.progressDialog3.dismiss();
                return;
            case 1:
                FrameListFragment homeFrag = this.fragment;
                BackgroundPagerAdapter backgroundPagerAdapter = homeFrag.pagerAdapter;
                if (backgroundPagerAdapter != null) {
                    Fragment currentFragment = backgroundPagerAdapter.currentFragment;
                    // Only a FrameListFragment2 page goes on. A null page, a page of another type
                    // or a missing adapter does nothing and leaves the progress dialog open.
                    if (!(currentFragment == null || !(currentFragment instanceof FrameListFragment2))) {
                        FrameListFragment2 frameFragment = (FrameListFragment2) currentFragment;
                        // The sheet receives a bundle with come_from set to frame.
                        Bundle bundle = StringUtils.newBundleWith("come_from", "frame");
                        FragmentActivity activity = frameFragment.getActivity();
                        Navigator.getInstance().showBottomExportSheet(activity, bundle, new MultiCallback(28));
                        homeFrag.progressDialog3.dismiss();
                        return;
                    }
                    return;
                }
                return;
            default:
                FrameListFragment homeFragment = this.fragment;
                boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable();
                // The ad is tried only when there is a network and the activity is valid. If
                // either check fails, control falls to the error-dialog branch.
                if (isNetworkAvailable && ActivityUtils.isActivityValid(homeFragment.activity)) {
                    try {
                        // An ad that is already loaded is shown at once. Otherwise the retry path
                        // starts, and action 0 is the branch that calls cancelRetryRewardedAd.
                        if (AdsManager.getInstance().isAdLoadedRewardedAd()) {
                            AdsManager.getInstance().showRewardedAd(homeFragment, homeFragment.activity);
                        } else {
                            AdsManager.getInstance().showRetryRewardedAd(homeFragment);
                        }
                    } catch (Throwable th) {
                        // Any failure from the ad manager is printed and swallowed, so the click
                        // never throws from this branch.
                        th.printStackTrace();
                    }
                } else {
                    String string = homeFragment.getString(R.string.no_internet_error);
                    String string2 = homeFragment.getString(R.string.error);
                    // The error dialog needs a valid host activity, an added fragment, and both
                    // message and title strings non-empty. If any of these is missing, the click
                    // does nothing.
                    if (ActivityUtils.isActivityValid(homeFragment.hostActivity) && homeFragment.isAdded() && string != null && !string.isEmpty() && string2 != null && !string2.isEmpty()) {
                        ActivityUtils.showErrorDialog(homeFragment.hostActivity, string, string2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
