package unnamed;

/**
 * Callback with a single no-argument method, onCancel.
 */
public interface CancelListener {
    void onCancel();
}
