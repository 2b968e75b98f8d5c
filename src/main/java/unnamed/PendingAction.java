package unnamed;

/** Role of a fragment-library operation finished by TaskRunnable3 kind 8. Built nowhere. */
public interface PendingAction {
    void perform();
}
