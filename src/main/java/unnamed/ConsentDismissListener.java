/*
 * Runs when the Google UMP consent form closes. It logs whether ads can now be requested, as read
 * from the consent manager's consent information, and then passes the form error to the callback's
 * onConsentFormComplete. UMP gives a null error when the form closed without one.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentInfoListener consentInfoUpdateListener;

    public ConsentDismissListener(ConsentInfoListener consentM) {
        this.consentInfoUpdateListener = consentM;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        ConsentInfoListener consentInfoUpdateListener = this.consentInfoUpdateListener;
        Logger3.log("GoogleMobileAdsConsentM", " ** onConsentFormDismissed:  --> ");
        Logger3.log("GoogleMobileAdsConsentM", "onConsentFormDismissed:  --> " + consentInfoUpdateListener.consentManager.consentInformation.canRequestAds());
        consentInfoUpdateListener.callback.onConsentFormComplete(formError);
    }
}
