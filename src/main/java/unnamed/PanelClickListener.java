/*
 * Handles three buttons of a purchase prompt owned by a CatalogFragment2, chosen by mode. One
 * button closes the prompt, one opens the export bottom sheet for the current sticker page, and
 * any other mode offers a rewarded ad when the network is up.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ui.activity.BaseFragmentActivity;

public final class PanelClickListener implements View.OnClickListener {
    public final int mode;
    public final CatalogFragment2 owner;

    public PanelClickListener(CatalogFragment2 catalogFragment, int i) {
        this.mode = i;
        this.owner = catalogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0 cancels the pending rewarded-ad retry before closing the dialog.
                AdsManager.getInstance().cancelRetryRewardedAd();
                this.owner.purchaseDialog.dismiss();
                return;
            case 1:
                CatalogFragment2 fragment = this.owner;
                // Mode 1 acts only when the pager's current page is a StickerListFragment.
                // Otherwise the click does nothing and the dialog stays open.
                BackgroundPagerAdapter adapter = fragment.pagerAdapter;
                if (adapter != null) {
                    Fragment current = adapter.currentFragment;
                    if (current != null && (current instanceof StickerListFragment)) {
                        StickerListFragment stickerListFragment = (StickerListFragment) current;
                        int type = fragment.stickerType;
                        new Intent(stickerListFragment.activity, BaseFragmentActivity.class);
                        Bundle bundle = new Bundle();
                        // Sticker type 1 tags the sheet graphics, 2 tags it shapes, 3 tags it
                        // text_art, and any other type gives an empty string.
                        bundle.putString("come_from", type != 1 ? type != 2 ? type != 3 ? "" : "text_art" : "shapes" : "graphics");
                        Navigator.getInstance().showBottomExportSheet(stickerListFragment.getActivity(), bundle, new PurchaseCallback(22));
                        fragment.purchaseDialog.dismiss();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                boolean available = NetworkUtils.isNetworkAvailable();
                CatalogFragment2 owner = this.owner;
                // Both connectivity checks must pass; if either fails, a toast is shown and
                // nothing else happens.
                if (!available || !ActivityUtils.isNetworkConnected(owner.hostActivity)) {
                    Toast.makeText(owner.hostActivity, "No internet connection.", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // Shows the rewarded ad if one is loaded, otherwise starts the retry flow. Any
                    // Throwable from either call is printed and swallowed, so the click cannot
                    // crash.
                    if (AdsManager.getInstance().isRewardedAdReady()) {
                        AdsManager.getInstance().showRewardedAd(owner, owner.hostActivity);
                    } else {
                        AdsManager.getInstance().showRetryRewardedAd(owner);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
                return;
        }
    }
}
