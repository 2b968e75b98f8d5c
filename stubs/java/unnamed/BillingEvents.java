package unnamed;

/**
 * Stand-in for the Play Billing library's fixed results (flattened into the app package by the
 * build; billing is not served). Codes are the library's BillingResponseCode values.
 */
public final class BillingEvents {
    public static final BillingResult OK = result(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = result(-1, "Service connection is disconnected.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = result(-2, "Client does not support showing in-app messages.");
    public static final BillingResult SERVICE_UNAVAILABLE = result(2, "Service unavailable.");
    public static final BillingResult SERVICE_TIMEOUT = result(-3, "Timeout communicating with service.");
    public static final BillingResult BILLING_UNAVAILABLE = result(3, "Billing service unavailable on device.");
    /** The stand-in store's answer to every purchase flow: nothing can be paid here. */
    public static final BillingResult ITEM_UNAVAILABLE = result(4, "Item unavailable: there is no Play store on this device to pay through.");

    private static BillingResult result(int responseCode, String debugMessage) {
        BillingResult billingResult = new BillingResult();
        billingResult.responseCode = responseCode;
        billingResult.debugMessage = debugMessage;
        return billingResult;
    }
}
