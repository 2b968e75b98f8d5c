package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Stand-in for the Play Billing library's in-app message result receiver (flattened into the app
 * package by the build; billing is not served). Result code 1 means a subscription status was
 * updated; the bundle may carry its purchase token.
 */
public final class BillingCallbackWrapper extends ResultReceiver {
    public final SubscriptionCallback callback;

    public BillingCallbackWrapper(Handler handler, SubscriptionCallback callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        String purchaseToken = resultData == null ? null : resultData.getString("IN_APP_MESSAGE_PURCHASE_TOKEN");
        this.callback.onInAppMessageResponse(resultCode, purchaseToken);
    }
}
