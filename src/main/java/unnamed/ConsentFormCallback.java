package unnamed;

import com.google.android.ump.FormError;

/**
 * End of the consent step started by the Application and the home screen: logs an error and
 * whether ads may now be requested.
 */
public final class ConsentFormCallback implements ConsentCallback {
    public final AdsManager adsManager;

    public ConsentFormCallback(AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void onConsentFormComplete(FormError error) {
        if (error != null) {
            Logger3.log("sL", " ** consentGatheringComplete: Getting Error  --> ");
            Logger3.log("sL", error.getErrorCode() + ": " + error.getMessage());
        }
        ConsentManager consentManager = ConsentManager.getInstance(this.adsManager.context);
        Logger3.log("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
        if (consentManager.consentInformation.canRequestAds()) {
            Logger3.log("sL", " ** consentGatheringComplete:  canRequestAds TRUE--> ");
        } else {
            Logger3.log("sL", " ** consentGatheringComplete: canRequestAds FALSE --> ");
        }
    }
}
