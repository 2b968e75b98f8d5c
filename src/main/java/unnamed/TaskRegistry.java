package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The process-wide list of registered TaskHolders (StringUtils.registerEvent /
 * registerAndNewBuilder, R8 outlines with no caller in the tree).
 */
public final class TaskRegistry {
    private static final TaskRegistry INSTANCE = new TaskRegistry();

    private final List<TaskHolder> holders = new ArrayList<>();

    public static TaskRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(TaskHolder holder) {
        holders.add(holder);
    }

    public synchronized List<TaskHolder> getRegistered() {
        return new ArrayList<>(holders);
    }
}
