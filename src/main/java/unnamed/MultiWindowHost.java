package unnamed;

/** Registers and unregisters listeners for multi-window mode changes. */
public interface MultiWindowHost {

    void addOnMultiWindowModeChangedListener(androidx.core.util.Consumer listener);

    /**
     * Pass the same instance that was added, or it stays registered.
     */
    void removeOnMultiWindowModeChangedListener(androidx.core.util.Consumer listener);
}
