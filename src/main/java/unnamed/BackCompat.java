/*
 * Thin static adapters over Android's back-invocation API and intent extras. Each method casts or
 * forwards a single call, so callers that hold plain Object references can reach the platform
 * types.
 */
package unnamed;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Static helpers for back-invocation callbacks and intent extras.
 */
public abstract class BackCompat {
    /**
     * The cast throws ClassCastException if the object does not implement OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback toBackCallback(Object innerCallback) {
        return (OnBackInvokedCallback)innerCallback;
    }

    public static Object getMessengerExtra(Intent intent) {
        return (Object)intent.getParcelableExtra(
                "ClientCallbackMessenger", Messenger.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher,
                                     BackInvokedCallbackWrapper callback) {
        // PRIORITY_OVERLAY ranks the callback above default-priority callbacks, so it receives
        // back events first while it stays registered.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

}
