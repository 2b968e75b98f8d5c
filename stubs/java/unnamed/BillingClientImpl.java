package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Play Billing library's BillingClientImpl (flattened into the app package by
 * the build; billing is not served). There is no Play billing service on this machine, so the
 * client never becomes ready and in-app messages are not supported. Tasks handed to executeAsync
 * still run on a background thread with their timeout.
 */
public final class BillingClientImpl extends BillingClientBase {
    public final String libraryVersion = "6.1.0";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean connected = false;
    public boolean inAppMessagingSupported = false;
    public ExecutorService executor;

    @Override
    public boolean isReady() {
        return this.connected;
    }

    @Override
    public void endConnection() {
        this.connected = false;
        if (this.executor != null) {
            this.executor.shutdownNow();
            this.executor = null;
        }
    }

    /**
     * Runs the task in the background. When it has not finished after timeoutMillis it is
     * cancelled and onTimeout (if any) is posted to the handler.
     */
    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, final Runnable onTimeout, Handler callbackHandler) {
        if (this.executor == null) {
            this.executor = Executors.newFixedThreadPool(2);
        }
        final Future<?> future = this.executor.submit(task);
        final Handler target = callbackHandler != null ? callbackHandler : this.handler;
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, (long) (timeoutMillis * 0.95d));
        return future;
    }

    public boolean awaitIdle(long millis) throws InterruptedException {
        return this.executor == null || this.executor.awaitTermination(millis, TimeUnit.MILLISECONDS);
    }
}
