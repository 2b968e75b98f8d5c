/*
 * Wraps a Throwable as a failure value and rejects null in the constructor; FAILURE is a shared
 * instance with a fixed message.
 */
package unnamed;

public final class FutureFailure
{
    public static final FutureFailure FAILURE;
    public final Throwable cause;
    
    static {
        FAILURE = new FutureFailure(new Throwable("Failure occurred while trying to finish a future."));
    }
    
    public FutureFailure(final Throwable t) {
        this.cause = com.google.common.base.Preconditions.checkNotNull(t);
    }
}
