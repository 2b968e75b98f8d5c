/*
 * Wraps Google's User Messaging Platform consent information in a lazily created singleton and
 * builds the request parameters used when asking for consent. buildRequestParameters reads
 * AdsManager's forceConsentForm and consentTestDeviceId, so these must be set before it is called
 * for the debug path to apply.
 */
package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {
    public final ConsentInformation consentInformation;

    /**
     * Created by the first getInstance call and reused after that.
     */
    public static  ConsentManager instance;

    public ConsentManager(Context context) {
        Logger3.log("GoogleMobileAdsConsentM", " ** ObUMPConsentManager: context --> ");
        // The consent information is taken from the Context passed to the first instance.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static ConsentRequestParameters buildRequestParameters(Context context) {
        ConsentRequestParameters consentRequestParameters;
        Logger3.log("GoogleMobileAdsConsentM", "getConsentFormParams:  --> ");

        AdsManager adsManager = AdsManager.getInstance();
        Logger3.log("sL", " isForceEnableConsentForm : ");
        // When forceConsentForm is set, consent is requested with debug settings: the geography is
        // forced to the EEA and consentTestDeviceId is added as a hashed test device id.
        if (adsManager.forceConsentForm) {
            Logger3.log("GoogleMobileAdsConsentM", "getConsentFormParams: Testing ON --> ");
            ConsentDebugSettings.Builder builder = new ConsentDebugSettings.Builder(context).setDebugGeography(1); //DEBUG_GEOGRAPHY_EEA
            AdsManager testAdsManager = AdsManager.getInstance();
            Logger3.log("sL", " getConsentTestID : ");
            ConsentDebugSettings settings = builder.addTestDeviceHashedId(testAdsManager.consentTestDeviceId).build();

            consentRequestParameters = new ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(settings)
                    .build();
        } else {
            // Without the force flag, plain default parameters with no debug settings are used.
            consentRequestParameters = new ConsentRequestParameters.Builder().build();
        }

        return consentRequestParameters;
    }

    public static ConsentManager getInstance(Context context) {
        Logger3.log("GoogleMobileAdsConsentM", " ** getInstance:  --> ");
        // Only the first call's context is used; later calls ignore theirs and return the same
        // instance.
        if (instance == null) {
            Logger3.log("GoogleMobileAdsConsentM", " ** getInstance: INit 1st time --> ");
            instance = new ConsentManager(context);
        }
        return instance;
    }
}
