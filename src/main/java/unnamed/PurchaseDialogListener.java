package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * The frame screen's locked-frame dialog (FrameListFragment.progressDialog3), by button: 0 close,
 * 1 "Go Pro" (the Pro sheet, come_from "frame"), 2 "Watch video" (a rewarded ad: shown when
 * loaded, else loaded and shown when ready; FrameListFragment.onAdDismissed then unlocks the
 * frame).
 */
public final class PurchaseDialogListener implements View.OnClickListener {
    public final FrameListFragment fragment;
    public final int button;

    public PurchaseDialogListener(FrameListFragment fragment, int button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        FrameListFragment screen = this.fragment;
        if (!ActivityUtils.isActivityValid(screen.activity) || !screen.isAdded()) {
            return;
        }
        switch (button) {
            case 0:
                if (screen.progressDialog3 != null) {
                    screen.progressDialog3.dismiss();
                }
                return;
            case 1:
                if (screen.progressDialog3 != null) {
                    screen.progressDialog3.dismiss();
                }
                Bundle bundle = StringUtils.newBundleWith("come_from", "frame");
                Navigator.getInstance().showBottomExportSheet(screen.getActivity(), bundle, new PurchaseCallback(5));
                return;
            default:
                if (screen.progressBar != null) {
                    screen.progressBar.setVisibility(View.VISIBLE);
                }
                AdsManager ads = AdsManager.getInstance();
                if (ads.isAdLoadedRewardedAd()) {
                    ads.showRewardedAd(screen, screen.activity);
                } else {
                    ads.showRetryRewardedAd(screen);
                }
        }
    }
}
