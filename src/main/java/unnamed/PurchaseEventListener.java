/*
 * Billing events reach a registered screen through these methods, each carrying the SyncTrigger of
 * the request it answers. The two longer overloads forward to shorter ones and drop their extra
 * argument; every other method does nothing unless overridden.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Answers of BillingManager to the screen that registered (home, settings, premium sheet). All
 * methods have empty defaults; the shorter overloads are the forms the home screen implements and
 * receive the same calls.
 */
public interface PurchaseEventListener {
    default void onBillingClientSetupFinished() {
    }

    default void onBillingClientRetryFailed(String debugMessage, BillingRequestType requestType, SyncTrigger trigger) {
        // Forwarding drops debugMessage, so a screen that overrides only the two-argument form
        // never sees it, while overriding this form stops the forwarding.
        onBillingClientRetryFailed(requestType, trigger);
    }

    default void onBillingClientRetryFailed(BillingRequestType requestType, SyncTrigger trigger) {
    }

    default void onProductDetailsResponse(List<ProductDetails> productDetailsList, SyncTrigger trigger, boolean isForUpgradeDowngrade) {
        // isForUpgradeDowngrade is dropped here, so the two-argument form cannot tell an upgrade
        // or downgrade query from an ordinary one.
        onProductDetailsResponse(productDetailsList, trigger);
    }

    default void onProductDetailsResponse(List<ProductDetails> productDetailsList, SyncTrigger trigger) {
    }

    default void onProductDetailsFailed(BillingResult billingResult, String message, SyncTrigger trigger) {
    }

    default void onPurchaseFlowLaunchingFailed(String message, SyncTrigger trigger) {
    }

    default void onQueryPurchasesFailed(int responseCode, String message, int queryType, SyncTrigger trigger) {
    }

    default void onQueryPurchasesResponse(List<Purchase> purchases, SyncTrigger trigger) {
    }

    default void onConsumeFailed(String message, SyncTrigger trigger) {
    }

    default void onConsumeFinished(String purchaseToken, int responseCode, SyncTrigger trigger) {
    }

    default void onPriceChangeConfirmationResult(SyncTrigger trigger) {
    }

    default void onPriceChangeConfirmationFailed(String message, SyncTrigger trigger) {
    }
}
