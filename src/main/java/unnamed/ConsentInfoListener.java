/*
 * Runs after the consent information update succeeds. It logs the consent status read from the
 * manager's ConsentInformation, then asks the User Messaging Platform to load and show the consent
 * form only if one is required. Dismissal is handled by a ConsentDismissListener built around this
 * instance, which gives that listener access to the activity, manager and callback held here.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final ConsentManager consentManager;
    public final ConsentCallback callback;

    public ConsentInfoListener(final ConsentManager gdprManager, final Activity act, final ConsentCallback consentCb) {
        super();
        consentManager = gdprManager;
        activity = act;
        callback = consentCb;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Logger3.debug("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateSuccess:  --> ");
        int consentStatus = consentManager.consentInformation.getConsentStatus();
        Logger3.debug("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateSuccess:  getConsentStatus --> " + consentStatus);
        ConsentDismissListener cdl = new ConsentDismissListener(this);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, cdl);
    }
}
