package unnamed;

/**
 * Listener of a SKU details query (ActionRunnable kind 16 reports the timeout result to it).
 */
public interface SkuDetailsListener {
    void onSkuDetailsResponse(BillingResult result);
}
