package unnamed;

import android.content.DialogInterface;

/**
 * Callback without a host, chosen by kind (empty lambdas of the tree; the purchase-sheet kinds
 * 17/19/21/22 are PurchaseCallback's). Kind 18: the settings screen's rating prompt closing
 * ("Not now"): nothing follows.
 */
public final class OptionAction implements DialogInterface.OnDismissListener {
    public final int kind;

    public OptionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
