/*
 * Adapts measurement calls to ListenableFutures. getStatusAsync, registerSourceAsync and
 * registerTriggerAsync each start a block through ActivityUtils2.async, in a scope built on
 * MainCoroutines.dispatcher. Each wraps the result with ProxyFactory.asListenableFuture, so the
 * caller gets a future back at once.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

public final class MeasurementManagerImpl extends MeasurementFutures {
    public final MeasurementApiClient apiClient;

    public MeasurementManagerImpl(MeasurementApiClient measurementApiClient) {
        this.apiClient = measurementApiClient;
    }

    @Override // unnamed.MeasurementFutures
    public ListenableFuture<Integer> getStatusAsync() {
        return ProxyFactory.asListenableFuture(ActivityUtils2.async(PermissionUtils.createScope(MainCoroutines.dispatcher), new GetStatusBlock(this, null)));
    }

    @Override // unnamed.MeasurementFutures
    public ListenableFuture<UnitValue> registerSourceAsync(Uri attributionSource, InputEvent inputEvent) {
        // Only attributionSource is checked for null; inputEvent may be null and is passed on as
        // is.
        TextViewDelegate.checkNotNullParameter(attributionSource, "attributionSource");
        return ProxyFactory.asListenableFuture(ActivityUtils2.async(PermissionUtils.createScope(MainCoroutines.dispatcher), new RegisterSourceBlock(this, attributionSource, inputEvent, null)));
    }

    @Override // unnamed.MeasurementFutures
    public ListenableFuture<UnitValue> registerTriggerAsync(Uri trigger) {
        // A null trigger fails here, before any async work starts.
        TextViewDelegate.checkNotNullParameter(trigger, "trigger");
        return ProxyFactory.asListenableFuture(ActivityUtils2.async(PermissionUtils.createScope(MainCoroutines.dispatcher), new RegisterTriggerBlock(this, trigger, null)));
    }

    public ListenableFuture<UnitValue> deleteRegistrations(DeletionRequest deletionRequest) {
        // A null deletionRequest is rejected with its parameter name.
        TextViewDelegate.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    public ListenableFuture<UnitValue> registerWebSource(WebSourceRequest request) {
        TextViewDelegate.checkNotNullParameter(request, "request");
        throw null;
    }

    public ListenableFuture<UnitValue> registerWebTrigger(WebTriggerRequest request) {
        TextViewDelegate.checkNotNullParameter(request, "request");
        throw null;
    }
}
