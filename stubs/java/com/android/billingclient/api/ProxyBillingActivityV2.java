// Stand-in for Play Billing's ProxyBillingActivityV2 (com.android.billingclient:billing, not served): the
// transparent activity that hosts the alternative-billing-only dialog and hands its result back through
// result receivers (R8 names c, d as the app's flattened callback reads them). Nothing starts it here:
// the billing stand-in never connects.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Receiver of the alternative-billing-only dialog result. */
    public ResultReceiver c;
    /** Receiver of the external-offer dialog result. */
    public ResultReceiver d;
}
