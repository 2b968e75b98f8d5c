/*
 * Runs one of three actions for a catalog fragment's dialog buttons. The action is chosen by the
 * mode fixed at construction, and each one works on the fragment's activity, dialog and pager
 * adapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.digitalmarketing.slideshowmaker.R;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int mode; // 0: show rewarded ad, 1: cancel retry and dismiss, other: open export sheet
    public final CatalogFragment fragment;

    public DialogClickListener3(CatalogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CatalogFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                // A rewarded ad is attempted only with a network and a live activity. Otherwise
                // the error dialog is shown only if the activity is alive and the fragment is
                // still added, since getString needs an attached fragment.
                if (NetworkUtils.isNetworkAvailable() && ActivityUtils.isActivityAlive(fragment.activity)) {
                    try {
                        if (AdsManager.getInstance().isAdLoadedRewardedAd()) {
                            AdsManager.getInstance().showRewardedAd(fragment, fragment.activity);
                        } else {
                            // When no rewarded ad is loaded yet, a retry is started instead. Any
                            // exception from the ad manager is logged and the dialog stays open.
                            AdsManager.getInstance().showRetryRewardedAd(fragment);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else if (ActivityUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
                    CatalogFragment.showErrorDialog(fragment, fragment.getString(R.string.no_internet_error), fragment.getString(R.string.error));
                }
                return;
            }
            case 1: {
                AdsManager.getInstance().cancelRetryRewardedAd();
                fragment.dialog.dismiss();
                return;
            }
            default: {
                // When there is no pager adapter, or its current page is not a
                // BackgroundListFragment, nothing happens and the dialog stays open.
                TabPagerAdapter3 pagerAdapter3 = fragment.pagerAdapter;
                if (pagerAdapter3 != null) {
                    Fragment fragment2 = pagerAdapter3.currentFragment;
                    if (fragment2 != null && fragment2 instanceof BackgroundListFragment) {
                        BackgroundListFragment backgroundListFragment = (BackgroundListFragment) fragment2;
                        Bundle bundle = StringUtils.newBundleWith("come_from", "tools_merge");
                        FragmentActivity activity = backgroundListFragment.getActivity();
                        // The bundle tags the request as coming from "tools_merge". The dialog is
                        // dismissed only after the export sheet has been asked to open.
                        SharedDelegate.getInstance().showBottomExportSheet(activity, bundle, new PermissionErrorHandler(28));
                        fragment.dialog.dismiss();
                    }
                }
            }
        }
    }
}
