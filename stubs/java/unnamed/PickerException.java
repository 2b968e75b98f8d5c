// Stand-in for com.kbeanie.multipicker.api.exceptions.PickerException (kbeanie multipicker, not served;
// flattened into the app package by the build): the picker could not be started.
package unnamed;

public class PickerException extends Exception {
    public PickerException(String message) {
        super(message);
    }

    public PickerException(Throwable cause) {
        super(cause);
    }
}
