package unnamed;

/** Role type of SwitchRunnable kind 21: a posted call with index 0. Built nowhere. */
public interface IndexedAction {
    void run(int index);
}
