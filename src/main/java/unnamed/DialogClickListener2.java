/*
 * Handles clicks tied to the catalog fragment's progressDialog2, and actionId chooses the action.
 * Id 0 cancels any pending rewarded-ad retry and closes the dialog. Id 1 opens the export bottom
 * sheet from the current background list page. Any other id shows a rewarded ad, starts loading
 * one, or reports that there is no connection.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.digitalmarketing.slideshowmaker.R;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final BackgroundCategoryFragment catalogFragment;

    public DialogClickListener2(BackgroundCategoryFragment catalogFragment, int i) {
        this.actionId = i;
        this.catalogFragment = catalogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BackgroundPagerAdapter pagerAdapter2;
        Fragment currentFragment;
        Bundle newBundleWith;
        int i = this.actionId;
        BackgroundCategoryFragment catalogFragment = this.catalogFragment;
        switch (i) {
            case 0:
                AdsManager.getInstance().cancelRetryRewardedAd();
                // progressDialog2 is dismissed without a null check, so it must be set before ids
                // 0 and 1 are clicked.
                catalogFragment.progressDialog2.dismiss();
                break;
            case 1:
                // Something happens only when the pager's current page is a
                // BackgroundListFragment2; otherwise the click is ignored and the dialog stays
                // open.
                if (catalogFragment.pagerAdapter != null && (currentFragment = (pagerAdapter2 = catalogFragment.pagerAdapter).currentFragment) != null && (currentFragment instanceof BackgroundListFragment2)) {
                    BackgroundListFragment2 backgroundListFragment2 = (BackgroundListFragment2) currentFragment;
                    // The bundle marks the sheet as opened from the background screen.
                    newBundleWith = StringUtils.newBundleWith("come_from", "background");
                    FragmentActivity activity = backgroundListFragment2.getActivity();
                    Navigator.getInstance().showBottomExportSheet(activity, newBundleWith, new PurchaseCallback(29));
                    catalogFragment.progressDialog2.dismiss();
                    break;
                }
                break;
            default:
                // Ids other than 0 and 1 do not close the dialog here. With a connection and a
                // live hostActivity2, a ready rewarded ad is shown, otherwise a load is started,
                // and any exception is printed.
                if (NetworkUtils.isOnline() && ActivityUtils.isActivityAlive(catalogFragment.hostActivity2)) {
                    try {
                        if (AdsManager.getInstance().isRewardedAdReady()) {
                            AdsManager.getInstance().showRewardedAd(catalogFragment, catalogFragment.hostActivity2);
                        } else {
                            AdsManager.getInstance().loadRewardedVideoAd(catalogFragment);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else {
                    // When offline or when hostActivity2 is gone, the alert appears only if both
                    // hostActivity2 and hostActivity are alive, the fragment is added, and both
                    // strings are non-empty.
                    if (ActivityUtils.isActivityAlive(catalogFragment.hostActivity2) && catalogFragment.isAdded()) {
                        String string = catalogFragment.getString(R.string.no_internet_error);
                        String string2 = catalogFragment.getString(R.string.error);
                        if (ActivityUtils.isActivityAlive(catalogFragment.hostActivity) && catalogFragment.isAdded() && string != null && !string.isEmpty() && string2 != null && !string2.isEmpty()) {
                            ActivityUtils.showAlert(catalogFragment.hostActivity, string, string2);
                            return;
                        }
                        return;
                    }
                    return;
                }
        }
    }
}
