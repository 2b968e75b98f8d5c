/*
 * Runtime exception whose message wraps its cause. With errorMessage "codec" and cause new
 * IOException("x") it reads "Exception while initializing codec: java.io.IOException: x"; with a
 * null cause it is errorMessage alone.
 */
package unnamed;

/**
 * Thrown when an exception occurs during initialization.
 */
public final class InitializationException extends RuntimeException {

    Throwable mThrowable;

    public InitializationException(String errorMessage, Throwable throwable) {
        super(
                throwable != null
                        ? new StringBuilder("Exception while initializing ")
                        .append(errorMessage)
                        .append(": ")
                        .append(throwable)
                        .toString()
                        : errorMessage);
    this.mThrowable = throwable;
    }

    @Override
    public Throwable getCause() {
        // The cause is kept in mThrowable and not passed to super, so getCause has to read it
        // here.
        return mThrowable;
    }

    public InitializationException() {
    }
}
