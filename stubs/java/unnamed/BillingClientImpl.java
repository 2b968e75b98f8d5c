package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Play Billing library's BillingClientImpl (flattened into the app package by
 * the build; billing is not served). A store with no Play service and no payment behind it: it
 * connects, answers product details for the ids the app asks for (id, type, title, name; no
 * prices: the app shows its own price config then), ends every purchase flow with
 * ITEM_UNAVAILABLE (nothing can be paid here) and answers purchase queries with NO purchases,
 * unless a test's own call (addTestPurchase) has put one in. In-app messages are not supported.
 * Tasks handed to executeAsync still run on a background thread with their timeout.
 */
public final class BillingClientImpl extends BillingClientBase {
    /** Purchases by product type, put in only by tests (addTestPurchase). */
    private static final Map<String, List<Purchase>> TEST_PURCHASES = new HashMap<>();

    public final String libraryVersion = "6.1.0";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    public boolean connected = false;
    public boolean inAppMessagingSupported = false;
    public ExecutorService executor;

    public BillingClientImpl(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public boolean isReady() {
        return this.connected;
    }

    @Override
    public void endConnection() {
        this.connected = false;
        if (this.executor != null) {
            this.executor.shutdownNow();
            this.executor = null;
        }
    }

    @Override
    public void startConnection(final ModeDispatcher listener) {
        this.connected = true;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.handleSetupResult(BillingEvents.OK);
            }
        });
    }

    @Override
    public void queryProductDetailsAsync(List<ProductParams.Product> products, final ModeDispatcher listener) {
        if (!this.connected) {
            postProductDetails(listener, BillingEvents.SERVICE_DISCONNECTED, new ArrayList());
            return;
        }
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (ProductParams.Product product : products) {
            try {
                JSONObject json = new JSONObject().put("productId", product.getProductId()).put("type", product.getProductType())
                        .put("title", product.getProductId()).put("name", product.getProductId()).put("description", "");
                if ("subs".equals(product.getProductType())) {
                    json.put("subscriptionOfferDetails", new org.json.JSONArray());
                }
                details.add(new ProductDetails(json.toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        postProductDetails(listener, BillingEvents.OK, details);
    }

    private void postProductDetails(final ModeDispatcher listener, final BillingResult result, final ArrayList details) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.handleProductDetails(result, details);
            }
        });
    }

    @Override
    public List<Purchase> queryPurchases(String productType) {
        synchronized (TEST_PURCHASES) {
            List<Purchase> purchases = TEST_PURCHASES.get(productType);
            return purchases == null ? new ArrayList<Purchase>() : new ArrayList<>(purchases);
        }
    }

    /** No store screen can take a payment here: the flow ends unpaid with ITEM_UNAVAILABLE. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, ProductDetails productDetails) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (purchasesUpdatedListener != null) {
                    purchasesUpdatedListener.onPurchasesUpdated(BillingEvents.ITEM_UNAVAILABLE, null);
                }
            }
        });
        return BillingEvents.ITEM_UNAVAILABLE;
    }

    /**
     * TEST ONLY: a test's own call puts a purchase of productId ("inapp" or "subs") into the store,
     * bought now; the app's next purchase query finds it. Nothing in the program calls this.
     */
    public static Purchase addTestPurchase(String productType, String productId) {
        try {
            JSONObject json = new JSONObject().put("orderId", "TEST." + productId).put("packageName", "com.digitalmarketing.slideshowmaker")
                    .put("productId", productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", "test-token-" + productId).put("acknowledged", true).put("autoRenewing", "subs".equals(productType));
            Purchase purchase = new Purchase(json.toString(), "");
            synchronized (TEST_PURCHASES) {
                List<Purchase> purchases = TEST_PURCHASES.get(productType);
                if (purchases == null) {
                    purchases = new ArrayList<>();
                    TEST_PURCHASES.put(productType, purchases);
                }
                purchases.add(purchase);
            }
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** TEST ONLY: empties the store of the purchases tests put in. */
    public static void clearTestPurchases() {
        synchronized (TEST_PURCHASES) {
            TEST_PURCHASES.clear();
        }
    }

    /**
     * Runs the task in the background. When it has not finished after timeoutMillis it is
     * cancelled and onTimeout (if any) is posted to the handler.
     */
    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, final Runnable onTimeout, Handler callbackHandler) {
        if (this.executor == null) {
            this.executor = Executors.newFixedThreadPool(2);
        }
        final Future<?> future = this.executor.submit(task);
        final Handler target = callbackHandler != null ? callbackHandler : this.handler;
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, (long) (timeoutMillis * 0.95d));
        return future;
    }

    public boolean awaitIdle(long millis) throws InterruptedException {
        return this.executor == null || this.executor.awaitTermination(millis, TimeUnit.MILLISECONDS);
    }
}
