/*
 * Adapts the platform MeasurementManager's callback-based calls to suspending calls. Each method
 * wraps the caller's intercepted continuation in a cancellable CoroutineBase, passes a
 * ResultCallback2 around it to the platform call, and returns getResult, which is either a
 * finished value or the suspension marker until the callback resumes it. The web-source,
 * web-trigger and deletion requests are not supported here and always end in a throw.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

/**
 * Suspending wrapper around MeasurementManager.
 */
public final class MeasurementApiClient {
    public final MeasurementManager measurementManager;

    /**
     * Looks the service up once and keeps it for all later calls; the null checks run through
     * TextViewDelegate.
     */
    public MeasurementApiClient(Context context) {
        TextViewDelegate.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService(MeasurementManager.class);
        TextViewDelegate.checkNotNullExpressionValue(systemService, "context.getSystemService…:class.java\n            )");
        MeasurementManager mMeasurementManager = (MeasurementManager) systemService;
        TextViewDelegate.checkNotNullParameter(mMeasurementManager, "mMeasurementManager");
        this.measurementManager = mMeasurementManager;
    }

    /**
     * Sets up the continuation, then hands off to UnsupportedApi; the method never returns
     * normally, as it ends in a throw.
     */
    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation3 completion) {
        CoroutineBase continuation = new CoroutineBase(1, Downloader.intercepted(completion));
        continuation.initCancellability();
        UnsupportedApi.failDeleteRegistrations();
        throw null;
    }

    /**
     * Unlike the register calls, the raw result is returned as is, whether it is the status value
     * or the suspension marker.
     */
    public Object getStatus(Continuation3 completion) {
        CoroutineBase continuation = new CoroutineBase(1, Downloader.intercepted(completion));
        continuation.initCancellability();
        this.measurementManager.getMeasurementApiStatus(new StatusCallback(1), new ResultCallback2(continuation));
        Object it = continuation.getResult();
        return it;
    }

    /**
     * Returns the suspension marker while the platform call is pending, or Unit once it has
     * already completed.
     */
    public Object registerSourceEvent(Uri attributionSource, InputEvent inputEvent, Continuation3 completion) {
        CoroutineBase continuation = new CoroutineBase(1, Downloader.intercepted(completion));
        continuation.initCancellability();
        this.measurementManager.registerSource(attributionSource, inputEvent, new StatusCallback(1), new ResultCallback2(continuation));
        Object it = continuation.getResult();
        if (it == CoroutineSuspended.COROUTINE_SUSPENDED) {
            return it;
        }

        return UnitValue.INSTANCE;
    }

    public Object registerTrigger(Uri triggerEvent, Continuation3 completion) {
        CoroutineBase continuation = new CoroutineBase(1, Downloader.intercepted(completion));
        continuation.initCancellability();
        this.measurementManager.registerTrigger(triggerEvent, new StatusCallback(1), new ResultCallback2(continuation));
        Object it = continuation.getResult();
        if (it == CoroutineSuspended.COROUTINE_SUSPENDED) {
            return it;
        }

        return UnitValue.INSTANCE;
    }

    public Object registerWebSource(WebSourceRequest webSourceRequest, Continuation3 completion) {
        CoroutineBase continuation = new CoroutineBase(1, Downloader.intercepted(completion));
        continuation.initCancellability();
        UnsupportedApi.failRegisterWebSource();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation3 completion) {
        CoroutineBase continuation = new CoroutineBase(1, Downloader.intercepted(completion));
        continuation.initCancellability();
        UnsupportedApi.failRegisterWebTrigger();
        throw null;
    }
}
