/*
 * Unchecked exception for the app; its four constructors pass the message and cause straight to
 * RuntimeException.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {

    public AppRuntimeException() {
        super();
    }

    public AppRuntimeException(String str) {
        super(str);
    }

    public AppRuntimeException(String str, Throwable th) {
        super(str, th);
    }

    public AppRuntimeException(Throwable th) {
        super(th);
    }
}
