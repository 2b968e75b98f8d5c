/*
 * Base for queue-fusable subscribers that extends AtomicInteger, so every subclass carries an
 * atomic counter. Subclasses supply clear, dispose, isDisposed, isEmpty, poll and requestFusion.
 */
package unnamed;

import io.reactivex.internal.fuseable.QueueDisposable;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseFuseableSubscriber extends AtomicInteger implements QueueDisposable {
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(Object value) {
        // Both offer overloads always throw UnsupportedOperationException, so callers can never
        // push items into this queue.
        throw new UnsupportedOperationException("Should not be called");
    }

    public final boolean offer(Object first, Object second) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public abstract void clear();

    @Override
    public abstract void dispose();

    public abstract boolean isDisposed();

    @Override
    public abstract boolean isEmpty();

    @Override
    public abstract Object poll();

    @Override
    public abstract int requestFusion(int mode);
}
