package unnamed;

/**
 * In-app message answer for the home screen's billing manager. When Play reports that the user
 * updated a subscription from the message (code 1), the purchases are queried again so the app's
 * purchase state follows.
 */
public final class SubscriptionCallback {
    public final BillingManager billingManager;

    public SubscriptionCallback(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    public final void onInAppMessageResponse(int responseCode, String purchaseToken) {
        if (responseCode == 1 && this.billingManager != null) {
            this.billingManager.queryPurchases(false, SyncTrigger.AUTO_SYNC);
        }
    }
}
