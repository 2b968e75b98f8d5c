package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing library's task that asks the billing service to show in-app
 * messages (flattened into the app package by the build; billing is not served). Without a
 * service the answer is "no action needed" (result code 0), sent to the result receiver.
 */
public final class SendTask implements Callable<Void> {
    public final BillingClientImpl client;
    public final Bundle bundle;
    public final Activity activity;
    public final BillingCallbackWrapper resultReceiver;

    public SendTask(BillingClientImpl client, Bundle bundle, Activity activity, BillingCallbackWrapper resultReceiver) {
        this.client = client;
        this.bundle = bundle;
        this.activity = activity;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public Void call() {
        this.resultReceiver.send(0, null);
        return null;
    }
}
