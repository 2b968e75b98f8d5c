package unnamed;

import com.google.android.ump.FormError;

/**
 * Told when the UMP consent step is over (form dismissed, not needed, or failed with error).
 */
public interface ConsentCallback {
    void onConsentFormComplete(FormError error);
}
