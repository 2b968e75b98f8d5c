package unnamed;

/** Registers and unregisters listeners for multi-window mode changes. */
public interface MultiWindowHost {

    void addOnMultiWindowModeChangedListener(ResultConsumer listener);

    /**
     * Pass the same instance that was added, or it stays registered.
     */
    void removeOnMultiWindowModeChangedListener(ResultConsumer listener);
}
