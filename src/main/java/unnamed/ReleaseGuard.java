/*
 * Volatile flag that makes later use throw once it is marked released.
 */
package unnamed;

public final class ReleaseGuard {

    public volatile boolean released;

    public final void throwIfReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
