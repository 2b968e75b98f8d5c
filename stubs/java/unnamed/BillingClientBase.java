package unnamed;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Stand-in for the Play Billing library's abstract BillingClient (flattened into the app package
 * by the build; billing is not served). The listeners are the app's own flattened ones: a
 * ModeDispatcher of mode 0 takes the setup result, one of mode 1 the product details.
 */
public abstract class BillingClientBase {
    public abstract boolean isReady();

    public abstract void endConnection();

    /** Connects; the result goes to listener.handleSetupResult on the main thread. */
    public abstract void startConnection(ModeDispatcher listener);

    /** Details of the products asked for; the answer goes to listener.handleProductDetails on the main thread. */
    public abstract void queryProductDetailsAsync(List<ProductParams.Product> products, ModeDispatcher listener);

    /** The purchases the store holds for this user of one product type ("inapp" or "subs"). */
    public abstract List<Purchase> queryPurchases(String productType);

    /** Starts the store's purchase screen; how it ends is reported to the PurchasesUpdatedListener. */
    public abstract BillingResult launchBillingFlow(Activity activity, ProductDetails productDetails);

    /** The library's PurchasesUpdatedListener: the end of a purchase flow. */
    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
    }
}
