/*
 * Feeds elements into a buffer channel and starts a consuming SendLoop on the given context only
 * when the counter wip goes up from zero. If the context carries a job, a CompletionHandler built
 * from the remover, this sender and the undelivered handler is attached to it. send rethrows a
 * closed channel's cause, or a ClosedException when it closed without one, and throws
 * IllegalStateException on any other failure.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ChannelSender {
    public final ContextHolder2 context;
    public final CoroutineBody channel;
    public final ChannelImpl bufferChannel;
    /**
     * Counts sends; only the increment from 0 to 1 launches the loop.
     */
    public final AtomicInteger wip;

    public ChannelSender(ContextHolder2 contextHolder2, 
        CacheEntryRemover cacheEntryRemover, UndeliveredHandler function1, MessageConsumer messageConsumer) {
        ArgChecks.requireNonNullArg(function1, "onUndeliveredElement");
        this.context = contextHolder2;
        this.channel = messageConsumer;
        // The buffer is created with capacity argument Integer.MAX_VALUE.
        this.bufferChannel = ArgChecks.createChannel(Integer.MAX_VALUE, null, 6);
        this.wip = new AtomicInteger(0);
        // The job is looked up under WebViewCompatHandler.jobKey; with none, no completion handler
        // is registered.
        CancellableJob cancellableJob = (CancellableJob) contextHolder2.getContext().get(WebViewCompatHandler.jobKey);
        if (cancellableJob != null) {
            ((Job) cancellableJob).invokeOnCompletion(false, true,
                    new CompletionHandler(cacheEntryRemover, this, function1));
        }
    }

    public final void send(SendElement sendElement) {
        Object result = this.bufferChannel.offerElement(sendElement);
        if (result instanceof ClosedToken) {
            Object obj = !(result instanceof ClosedToken) ? null : result;
            Throwable th = obj != null ? ((ClosedToken) obj).cause : null;
            if (th == null) {
                th = new ClosedException("Channel was closed normally");
            }
            throw sneakyThrow(th);
        }
        // A ChannelFailure result skips the launch and falls through to the IllegalStateException
        // below.
        if (!(result instanceof ChannelFailure)) {
            // Only the first queued element starts the consuming coroutine
            if (this.wip.getAndIncrement() == 0) {
                SendLoop sendLoop = new SendLoop(this, null);
                NetworkUtils.startSendLoop(this.context, sendLoop);
                return;
            }
            return;
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    // Rethrows any Throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
