package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Hands BillingManager's query-purchases answer to the screen on the UI thread (posted with
 * runOnUiThread). Kind 7: the premium sheet; kind 9: the settings screen.
 */
public final class ProductDetailsRunnable implements Runnable {
    public final Object host;
    public final int kind;
    public final List purchases;
    public final SyncTrigger trigger;
    /** Result callback of the text/font-download kinds (TaskRunnable3 18/26/27). */
    public Object callback;

    public ProductDetailsRunnable(Object host, int kind, List purchases, SyncTrigger trigger) {
        this.host = host;
        this.kind = kind;
        this.purchases = purchases;
        this.trigger = trigger;
    }

    /** Kind 3 (MultiCallback.runInBackground): runs callback.onBackground(context, value) on the calling worker thread. */
    public ProductDetailsRunnable(android.content.Context context, String value, CatalogCallback callback, int kind) {
        this.host = new Object[]{context, value, callback};
        this.kind = kind;
        this.purchases = null;
        this.trigger = null;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3: {
                Object[] args = (Object[]) this.host;
                ((CatalogCallback) args[2]).onBackground((android.content.Context) args[0], (String) args[1]);
                return;
            }
            case 7:
                applyToPremiumSheet((PremiumPurchaseFragment) this.host);
                return;
            case 9:
                SettingFragment.handleQueryPurchasesResponse((SettingFragment) this.host, this.purchases, this.trigger);
                return;
            default:
                return;
        }
    }

    /**
     * The premium sheet's reading of the purchases (as the settings screen reads them): the
     * first purchased product of this app is shown as bought; a pending one is handed to
     * BillingManager; with none the sheet shows the plans to buy.
     */
    private void applyToPremiumSheet(PremiumPurchaseFragment sheet) {
        Purchase pendingPurchase = null;
        if (this.purchases != null) {
            for (Object item : this.purchases) {
                Purchase purchase = (Purchase) item;
                if (purchase == null) {
                    continue;
                }
                if (purchase.b() == 1) {
                    for (Object id : purchase.a()) {
                        String productId = (String) id;
                        if (productId != null && !productId.isEmpty() && isSheetProduct(sheet, productId)) {
                            sheet.handlePurchaseSuccess(purchase, sheet.adFreeProductId.equals(productId), this.trigger);
                            return;
                        }
                    }
                } else if (purchase.b() == 2) {
                    pendingPurchase = purchase;
                }
            }
        }
        if (pendingPurchase != null) {
            BillingManager.getInstance().handlePendingPurchase(pendingPurchase);
        }
        sheet.setPurchaseStateAfterError(false, this.trigger, "onQueryPurchasesResponse() \n");
    }

    private static boolean isSheetProduct(PremiumPurchaseFragment sheet, String productId) {
        return productId.equals(sheet.adFreeProductId) || productId.equals(sheet.weeklyProductId)
                || productId.equals(sheet.monthlyProductId) || productId.equals(sheet.sixMonthProductId)
                || productId.equals(sheet.twelveMonthProductId) || sheet.isInactiveWeeklyProduct(productId)
                || sheet.isInactiveMonthlyProduct(productId) || sheet.isInactiveSixMonthProduct(productId)
                || sheet.isInactiveTwelveMonthProduct(productId);
    }
}
