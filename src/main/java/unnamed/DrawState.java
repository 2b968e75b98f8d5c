package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * First-draw state of the process (TaskRunnable3 kind 11): ready turns true once a watched view has
 * drawn its first frame.
 */
public final class DrawState {
    private static final DrawState CURRENT = new DrawState();

    public final AtomicBoolean ready = new AtomicBoolean(false);

    public static DrawState current() {
        return CURRENT;
    }
}
