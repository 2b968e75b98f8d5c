package unnamed;

/**
 * Wrapper that defers recycling while locked. Released instances return to a pool of 20.
 */
public final class LockedResource implements RecyclableBitmap, Poolable {
    public static final TaskHolder2 POOL = DebugLog.createPool(20, new MultiCallback(23));
    public RecyclableBitmap delegate;
    public boolean isLocked;
    public boolean isRecycled;
    public final ReleaseGuard stateVerifier = new ReleaseGuard();

    @Override
    public final synchronized void recycle() {
        this.stateVerifier.throwIfReleased();
        this.isRecycled = true;
        // While locked, recycle only records the request; unlock then completes it.
        if (!this.isLocked) {
            this.delegate.recycle();
            // After this the getters must not be called, because delegate is null.
            this.delegate = null;
            POOL.release(this);
        }
    }

    public final synchronized void unlock() {
        this.stateVerifier.throwIfReleased();
        if (this.isLocked) {
            this.isLocked = false;
            if (this.isRecycled) {
                recycle();
                return;
            }
            return;
        }
        // Calling unlock twice in a row is an error.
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
    public final ReleaseGuard getStateVerifier() {
        return this.stateVerifier;
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
