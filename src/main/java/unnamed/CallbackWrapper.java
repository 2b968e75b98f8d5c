/*
 * One small object that serves as three different library callbacks, each reading the same target,
 * timestamp and payload fields as different types. As an analytics listener event it hands an
 * EventTime and the payload to DefaultAnalyticsCollector. As a task continuation it hands a
 * ConfigFetchHandler and a Map to the fetch handler. As a critical section it hands an Uploader
 * and a TransportContext to the uploader. Only the entry point that matches the target's real type
 * can run; the others fail their casts with ClassCastException.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

public final class CallbackWrapper implements Continuation, ListenerSet.Event, SynchronizationGuard.CriticalSection {
    public final Object target;
    public final long timestamp;
    public final Object payload;

    @Override
    public void invoke(final Object o) {
        final long timestamp = this.timestamp;
        final AnalyticsListener listener = (AnalyticsListener) o;
        DefaultAnalyticsCollector.O((AnalyticsListener.EventTime)this.target, this.payload, timestamp, listener);
    }

    public CallbackWrapper(final Object target, final long timestamp, final Object payload) {
        this.target = target;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public Object then(final Task task) {
        final long timestamp = this.timestamp;
        final Map map = (Map) this.payload;
        return ConfigFetchHandler.e((ConfigFetchHandler)this.target, timestamp, map, task);
    }

    @Override
    public Object execute() {
        final TransportContext transportContext = (TransportContext)this.payload;
        final long timestamp = this.timestamp;
        return Uploader.g((Uploader)this.target, transportContext, timestamp);
    }

    /**
     * Typed form of the general constructor for the config-fetch continuation; it stores the same
     * three fields.
     */
    public CallbackWrapper(final ConfigFetchHandler target, final long timestamp, final HashMap payload) {
        this.target = target;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
