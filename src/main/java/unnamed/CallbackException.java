package unnamed;

/**
 * Checked failure carried through a HandlerCallback.
 */
public class CallbackException extends Exception {
    public CallbackException(String message) {
        super(message);
    }

    public CallbackException(Throwable cause) {
        super(cause);
    }
}
