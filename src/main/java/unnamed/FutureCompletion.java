/*
 * Runnable that copies the result of a source future into the future that owns it. It acts only
 * while the owner's value still points at this object. The compare-and-set lets a single writer
 * replace that value, so a cancel or completion that lands first turns this into a no-op.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletion implements Runnable {

    public final FutureBase owner;
    public final ListenableFuture future;

    public FutureCompletion(final FutureBase owner, ListenableFuture listenableFuture) {
        this.owner = owner;
        this.future = listenableFuture;
    }

    @Override
    public final void run() {
        if (this.owner.value == this) {
            final Object futureValue = FutureBase.getFutureValue(this.future);
            if (FutureBase.ATOMIC_HELPER.casValue(this.owner, this, futureValue)) {
                FutureBase.complete(this.owner);
            }
        }
    }
}
