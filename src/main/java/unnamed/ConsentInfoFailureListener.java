/*
 * Passes a failed UMP consent-info request on to the waiting callback, so the caller's completion
 * handler runs with that error.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * A failed consent-info update ends the consent step with that error.
 */
public final class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentManager consentManager;
    public final ConsentCallback callback;

    public ConsentInfoFailureListener(ConsentManager consentManager, ConsentCallback callback) {
        this.consentManager = consentManager;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // A null error is logged with an empty message and is still passed on.
        Logger3.log("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateFailure:  --> " + (formError != null ? formError.getMessage() : ""));
        // With no callback, the failure is only logged.
        if (callback != null) {
            callback.onConsentFormComplete(formError);
        }
    }
}
