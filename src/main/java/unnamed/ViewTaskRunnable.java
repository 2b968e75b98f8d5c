/*
 * Runnable whose action depends on taskType for a PremiumPurchaseFragment. Type 0 drives a
 * repeating auto-scroll of the premium list, type 1 does nothing beyond a null check on the host,
 * and any other value refreshes the in-app and subscription prices.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewTaskRunnable implements Runnable {
    public final PremiumPurchaseFragment host;
    public final int taskType;

    public ViewTaskRunnable(PremiumPurchaseFragment fragment, int taskType) {
        this.taskType = taskType;
        this.host = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                PremiumPurchaseFragment premiumPurchaseFragment = this.host;
                RecyclerView recyclerView = premiumPurchaseFragment.premiumList;
                // This check runs on every tick, so setting premiumList or delayHandler to null is
                // what ends the loop.
                if (recyclerView == null || premiumPurchaseFragment.delayHandler == null) {
                    return;
                }
                // keeps scrolling the list by re-posting itself
                recyclerView.smoothScrollBy(premiumPurchaseFragment.initialFeatureCount, 0);
                // The step is initialFeatureCount pixels sideways each maxFeatureCount
                // milliseconds; for example, 5 and 50 would move the list 100 pixels per second.
                premiumPurchaseFragment.delayHandler.postDelayed(this, premiumPurchaseFragment.maxFeatureCount);
                return;
            case 1:
                this.host.getClass();
                return;
            default:
                PremiumPurchaseFragment premiumPurchaseFragment2 = this.host;
                // Both price updates receive the same label string.
                premiumPurchaseFragment2.updateInAppPrice("onProductDetailsResponse() \n> ");
                premiumPurchaseFragment2.updateSubsPrices("onProductDetailsResponse() \n> ");
                return;
        }
    }
}
