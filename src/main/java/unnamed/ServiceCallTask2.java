/*
 * Callable that makes one call on the billing client's bound service with the API version, the
 * app's package name, the sku, the item type, a null argument and the extras bundle, and returns
 * that call's result.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class ServiceCallTask2 implements Callable {
   public final BillingClientState billingClient;
   public final int apiVersion;
   public final String sku;
   public final String itemType;
   public final Bundle extras;

   public ServiceCallTask2(BillingClientState billingClient, int apiVersion, String sku, String itemType, BillingParams billingParams, Bundle extras) {
      this.billingClient = billingClient;
      this.apiVersion = apiVersion;
      this.sku = sku;
      this.itemType = itemType;
      this.extras = extras;
   }

   @Override
   public final Object call() throws RemoteException {
      // Runs on whichever thread executes the Callable; a RemoteException from the service
      // propagates to that caller.
      return this.billingClient.service.zzg(this.apiVersion, this.billingClient.context.getPackageName(), this.sku, this.itemType, null, this.extras);
   }
}
