// Stand-in for androidx.datastore:datastore-preferences (not served): CorruptionException, thrown when the
// preferences file cannot be read back. The 4-argument form is Kotlin's default-arguments
// constructor (mask and marker are ignored; a null cause stays null).
package unnamed;


public class CorruptPreferencesException extends RuntimeException {
    public CorruptPreferencesException(String message, Throwable cause) {
        super(message, cause);
    }

    public CorruptPreferencesException(String message, Throwable cause, int mask, Object marker) {
        this(message, cause);
    }
}
