/*
 * Events an interstitial ad flow reports to its caller, including progress dialog changes and
 * going ahead when no ad is ready.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;

public interface InterstitialAdCallback {
    void onAdClosed();

    void onAdFailedToLoad(LoadAdError loadAdError);

    void hideProgressDialog();

    void notLoadedYetGoAhead();

    void showProgressDialog();
}
