package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The app's Play Billing wrapper (one shared instance): connects the billing client, queries
 * product details and purchases, starts purchase flows and reports everything to the registered
 * PurchaseEventListener (home, settings, premium sheet). MarketingVideoMakerApplication.onCreate
 * fills the context and the text fields.
 * The purchase state itself is stored by the screens in AppPreferences; nothing here grants it.
 * The client is the BillingClientImpl stand-in store (connects, answers product details, no
 * purchases, purchase flows end unpaid). When the billing service cannot be reached, a request is
 * retried with a doubling delay up to RECONNECT_MAX_MILLISECONDS and then reported through
 * onBillingClientRetryFailed.
 */
public final class BillingManager implements BillingClientBase.PurchasesUpdatedListener {
    public static final String TAG = "BillingManager";
    public static final long RECONNECT_START_MILLISECONDS = 1000L;
    public static final long RECONNECT_MAX_MILLISECONDS = 16000L;
    /** Connection states, as BillingClient.ConnectionState. */
    public static final int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2, CLOSED = 3;

    public static BillingManager instance;

    public Context context;
    public Activity activity;
    public String pleaseWaitText = "";
    public String appName = "";
    public String inAppType = "inapp";
    public String subsType = "subs";
    public String bothType = "";
    public String queryInventoryPurchaseType = "";
    public String restoreTryAgainText = "";
    public String pendingDialogTitle = "";
    public String pendingDialogMessage = "";
    public String priceChangeDialogTitle = "";
    public String priceChangeDialogMessage = "";
    public String okText = "";

    public BillingClientBase billingClient;
    public PurchaseEventListener purchaseEventListener;
    public HashMap productDetailsMap = new HashMap();
    public List productDetailsList = Collections.synchronizedList(new ArrayList());
    public List<ProductParams.Product> inAppProductIds = new ArrayList<>();
    public List<ProductParams.Product> subscriptionProductIds = new ArrayList<>();
    public Boolean subsQueried = Boolean.FALSE;
    public boolean processing;
    public boolean setupInProgress;
    public boolean isPurchaseFlowStarted;
    public boolean isInitialized;
    public boolean inAppMessagesRequested;
    public long reconnectMilliseconds = RECONNECT_START_MILLISECONDS;
    public BillingRequestType pendingRequestType = BillingRequestType.NONE;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public static boolean isValidContext(Context context) {
        return ActivityUtils.isContextAlive(context);
    }

    public static boolean isActivityAlive(Activity activity) {
        return ActivityUtils.isActivityAlive(activity);
    }

    // ---- registration and connection ----

    /** Home screen start: register and connect. */
    public void init(Activity activity, PurchaseEventListener listener) {
        connect(listener, activity);
    }

    public void connect(PurchaseEventListener listener, Activity activity) {
        registerListener(listener, activity);
        if (billingClient == null) {
            billingClient = new BillingClientImpl(this);
        }
        isInitialized = true;
    }

    public void registerListener(PurchaseEventListener listener, Activity activity) {
        this.purchaseEventListener = listener;
        this.activity = activity;
        if (activity != null) {
            this.context = activity.getApplicationContext();
        }
    }

    public void removeListener() {
        this.purchaseEventListener = null;
    }

    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    public boolean isConnected() {
        return isReady();
    }

    public boolean isBillingReady() {
        return isReady();
    }

    /** Ready and the product details are known, so a purchase flow can start. */
    public boolean isReadyToPurchase() {
        return isReady() && productDetailsMap != null && !productDetailsMap.isEmpty();
    }

    public int getConnectionState() {
        if (billingClient == null) {
            return CLOSED;
        }
        if (billingClient.isReady()) {
            return CONNECTED;
        }
        return setupInProgress ? CONNECTING : DISCONNECTED;
    }

    /** "productId: price" of every known product, one per line. */
    public String getProductPriceList() {
        StringBuilder builder = new StringBuilder();
        if (productDetailsList != null) {
            synchronized (productDetailsList) {
                for (Object item : productDetailsList) {
                    if (item instanceof ProductDetails) {
                        builder.append(((ProductDetails) item).getProductId()).append('\n');
                    }
                }
            }
        }
        return builder.toString().trim();
    }

    public boolean hasSubscriptionProducts() {
        return subscriptionProductIds != null && !subscriptionProductIds.isEmpty();
    }

    public void setProductLists(List<ProductParams.Product> inAppProducts, List<ProductParams.Product> subsProducts) {
        this.inAppProductIds = inAppProducts != null ? inAppProducts : new ArrayList<>();
        this.subscriptionProductIds = subsProducts != null ? subsProducts : new ArrayList<>();
    }

    /**
     * Connects when needed (the setup result continues the request in ModeDispatcher.handleSetupResult,
     * a failed setup goes to the retry path), then runs the request of type.
     */
    public void establishConnection(boolean flag, BillingRequestType type, SyncTrigger trigger) {
        if (billingClient == null) {
            billingClient = new BillingClientImpl(this);
        }
        if (billingClient.isReady()) {
            setupInProgress = false;
            reconnectMilliseconds = RECONNECT_START_MILLISECONDS;
            switch (type) {
                case QUERY_INVENTORY:
                case PURCHASE_FLOW_IN_APP:
                case PURCHASE_FLOW_SUBS:
                    queryInventory(flag, trigger);
                    return;
                case QUERY_PURCHASE:
                    queryPurchases(flag, trigger);
                    return;
                default:
                    if (pendingRequestType == BillingRequestType.QUERY_INVENTORY) {
                        pendingRequestType = BillingRequestType.NONE;
                        queryInventory(flag, trigger);
                        return;
                    }
                    finishFlow();
                    return;
            }
        }
        setupInProgress = true;
        billingClient.startConnection(new ModeDispatcher(this, flag, type, trigger));
    }

    public void retryConnection(boolean flag, BillingRequestType type, SyncTrigger trigger) {
        establishConnection(flag, type, trigger);
    }

    public void handleConnectionRetry(final boolean flag, final BillingRequestType type, final SyncTrigger trigger, String message) {
        Logger3.log(TAG, message);
        if (reconnectMilliseconds <= RECONNECT_MAX_MILLISECONDS) {
            long delay = reconnectMilliseconds;
            reconnectMilliseconds = reconnectMilliseconds * 2;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    establishConnection(flag, type, trigger);
                }
            }, delay);
            return;
        }
        reconnectMilliseconds = RECONNECT_START_MILLISECONDS;
        setupInProgress = false;
        finishFlow();
        if (purchaseEventListener != null) {
            purchaseEventListener.onBillingClientRetryFailed(message, type, trigger);
        }
    }

    // ---- queries ----

    /** Home screen: product details first, the purchases follow (onProductDetailsUpdated). */
    public void startSync(boolean flag, SyncTrigger trigger) {
        processing = true;
        if (!isReady()) {
            establishConnection(flag, BillingRequestType.QUERY_INVENTORY, trigger);
            return;
        }
        queryInventory(flag, trigger);
    }

    /**
     * The premium sheet's refresh of what was bought: its restore link, its resume with product
     * details known, and its answer to product details (which would query them again, endlessly,
     * if this were another details query) all continue with the purchases.
     */
    public void refreshProducts(boolean flag, SyncTrigger trigger) {
        queryPurchases(flag, trigger);
    }

    public void queryInventory(boolean flag, SyncTrigger trigger) {
        processing = true;
        if (!isReady()) {
            establishConnection(flag, BillingRequestType.QUERY_INVENTORY, trigger);
            return;
        }
        subsQueried = Boolean.FALSE;
        queryProductDetails(flag, inAppType, inAppProductIds, trigger);
    }

    /**
     * Details of products of one type; the answer goes to ModeDispatcher.handleProductDetails
     * (in-app first, then the subscriptions, then the listener's onProductDetailsResponse).
     */
    public void queryProductDetails(boolean flag, String productType, List<ProductParams.Product> products, SyncTrigger trigger) {
        if (!isReady()) {
            establishConnection(flag, BillingRequestType.QUERY_INVENTORY, trigger);
            return;
        }
        billingClient.queryProductDetailsAsync(products != null ? products : new ArrayList<ProductParams.Product>(),
                new ModeDispatcher(this, flag, trigger, productType));
    }

    public void onProductDetailsUpdated(SyncTrigger trigger) {
        queryPurchases(false, trigger);
    }

    public void syncPurchases(boolean flag, SyncTrigger trigger) {
        queryPurchases(flag, trigger);
    }

    /**
     * The in-app purchases and the subscriptions the store holds, together, to the listener's
     * onQueryPurchasesResponse (on the main thread, as the library answers).
     */
    public void queryPurchases(boolean flag, final SyncTrigger trigger) {
        processing = true;
        if (!isReady()) {
            establishConnection(flag, BillingRequestType.QUERY_PURCHASE, trigger);
            return;
        }
        final List<Purchase> purchases = new ArrayList<>(billingClient.queryPurchases(inAppType));
        purchases.addAll(billingClient.queryPurchases(subsType));
        handler.post(new Runnable() {
            @Override
            public void run() {
                finishFlow();
                if (purchaseEventListener != null) {
                    purchaseEventListener.onQueryPurchasesResponse(purchases, trigger);
                }
            }
        });
    }

    /** A pending purchase is acknowledged only through a connected client. */
    public void handlePendingPurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }
        if (!isReady()) {
            establishConnection(false, BillingRequestType.QUERY_PURCHASE, SyncTrigger.AUTO_SYNC);
        }
    }

    public void startPurchase(Activity activity, String productType, String productId, String oldProductId,
                              String purchaseToken, SyncTrigger trigger, ProductKind kind) {
        this.activity = activity;
        if (!isReadyToPurchase() || productDetailsMap.get(productId) == null) {
            isPurchaseFlowStarted = false;
            if (purchaseEventListener != null) {
                purchaseEventListener.onPurchaseFlowLaunchingFailed("Flow: startPurchase() \n> Product: " + productId
                        + " (" + productType + ", " + kind + ")\n> Billing client not ready or product details unknown.", trigger);
            }
            return;
        }
        isPurchaseFlowStarted = true;
        purchaseTrigger = trigger;
        billingClient.launchBillingFlow(activity, (ProductDetails) productDetailsMap.get(productId));
    }

    /** What the flow started by startPurchase asked for (the trigger of its answer). */
    public SyncTrigger purchaseTrigger = SyncTrigger.PURCHASE_SUBS;

    /**
     * End of a purchase flow: what was bought goes to the listener as a purchases answer; a flow
     * that ended otherwise (cancelled, unavailable ...) as a failure of query type 0, which the
     * screens read as onPurchasesUpdated.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode == 0 && purchases != null) {
            if (purchaseEventListener != null) {
                purchaseEventListener.onQueryPurchasesResponse(purchases, purchaseTrigger);
            }
            return;
        }
        isPurchaseFlowStarted = false;
        if (purchaseEventListener != null) {
            purchaseEventListener.onQueryPurchasesFailed(billingResult.responseCode, billingResult.debugMessage, 0, purchaseTrigger);
        }
    }

    public void finishFlow() {
        processing = false;
    }

    public void openUrl(Activity activity, Uri uri) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ---- teardown ----

    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        if (billingClient != null) {
            billingClient.endConnection();
        }
        setupInProgress = false;
        processing = false;
    }

    public void release() {
        removeListener();
        activity = null;
    }

    public void destroy() {
        disconnect();
        billingClient = null;
        isInitialized = false;
        activity = null;
    }

    public boolean isDialogShowing;

    /** Starts over: no client, backoff back to the start value. */
    public void reset() {
        disconnect();
        billingClient = null;
        reconnectMilliseconds = RECONNECT_START_MILLISECONDS;
    }
}
