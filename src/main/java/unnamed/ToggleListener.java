package unnamed;

/**
 * Asks the holder of a list to rebuild it (MultiTypeHandler kind 21: ImageSequenceFragment's slide list,
 * posted by FragmentResultCallback through SwitchRunnable2 kind 4).
 */
public interface ToggleListener {
    void updateList();
}
