/*
 * Glide Resource wrapper that delays recycling while it is locked. recycle on a locked wrapper
 * only marks it, and unlock then completes the recycle. Once the delegate is recycled, the wrapper
 * is released to a thread-safe pool of size 20.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class LockedResource implements Resource, FactoryPools.Poolable {
    public static final Pools.Pool POOL = FactoryPools.threadSafe(20, new MultiCallback(23));
    public Resource delegate;
    public boolean isLocked;
    public boolean isRecycled;
    public final StateVerifier stateVerifier = StateVerifier.newInstance();

    /**
     * Synchronized together with unlock, so the check of isLocked and the release into the pool
     * cannot interleave.
     */
    @Override
    public final synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        this.isRecycled = true;
        if (!this.isLocked) {
            this.delegate.recycle();
            // The delegate is cleared before pooling, so getSize, getResourceClass and get must
            // not be called on the wrapper after this.
            this.delegate = null;
            POOL.release(this);
        }
    }

    public final synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (this.isLocked) {
            this.isLocked = false;
            if (this.isRecycled) {
                recycle();
                return;
            }
            return;
        }
        // Calling unlock on a wrapper that is not locked throws.
        throw new IllegalStateException("Already unlocked");
    }

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public final Class getResourceClass() {
        return this.delegate.getResourceClass();
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
