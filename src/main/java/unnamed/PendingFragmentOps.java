package unnamed;

/**
 * Role of a fragment-library internal (R8 name androidx.fragment.app.f) whose pending-operation
 * step TaskRunner kind 2 posts; the served fragment library runs its own. Built nowhere.
 */
public interface PendingFragmentOps {
    void executePendingOperations();
}
