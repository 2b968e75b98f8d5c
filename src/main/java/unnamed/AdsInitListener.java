/*
 * Bridges MobileAds initialization to AdsManager. Once the SDK reports completion, a log line is
 * written and the owner's getAdRequest is called, so the ad request waits until initialization has
 * finished.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

    public final AdsManager owner;

    public AdsInitListener(AdsManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        AdsManager owner = this.owner;
        Logger3.log("sL", "onInitializationComplete: MobileAds initialize successfully.");
        owner.getAdRequest();
    }
}
