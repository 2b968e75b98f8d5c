/*
 * Unchecked exception that carries a message and its underlying cause.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable e) {
        super(message, e);
    }
}
