/*
 * Holds a billing response code and debug message; toString formats both, passing the code through
 * zzb.zzh first.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResult {
    public String debugMessage;
    public int responseCode;

    public static BillingResultBuilder builder() {
        BillingResultBuilder billingResultBuilder = new BillingResultBuilder();
        // Builders start with an empty debug message rather than null.
        billingResultBuilder.debugMessage = "";
        return billingResultBuilder;
    }

    @Override
    public final String toString() {
        return MiscUtils.concatFour("Response Code: ", zzb.zzh(this.responseCode),
                ", Debug Message: ", this.debugMessage);
    }

    // ---- Navigator's billing-dialog result role ----

    public int getResponseCode() {
        return responseCode;
    }
}
