package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

/**
 * Role of Glide's ActiveResources clean-up loop (SwitchRunnable2 kind 3): the reference queue of
 * collected resource references and the clean-up of one of them. Glide's class is package-private;
 * nothing in the program builds kind 3 (the served Glide runs its own loop).
 */
public abstract class ActiveResourceQueue {
    public final ReferenceQueue queue = new ReferenceQueue();

    public abstract void runTask(Reference reference);
}
