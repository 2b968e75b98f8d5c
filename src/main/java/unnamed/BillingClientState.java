package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The billing client's state as its flattened timeout handlers (ActionRunnable kinds 13-16) see it:
 * the context, the broadcast manager holding the purchases listener, and the client's event log.
 * No screen builds it: the app's billing client is the BillingClientImpl stand-in.
 */
public abstract class BillingClientState {
    public Context context;
    public final BroadcastManager broadcastManager = new BroadcastManager();

    /** Records a client event made by LogEventFactory. */
    public abstract void logEvent(LogEventFactory.Event event);

    /** Holds the purchases listener that results are broadcast to. */
    public static final class BroadcastManager {
        public Listener listener;
    }

    public interface Listener {
        void onResult(BillingResult result, List purchases);
    }
}
