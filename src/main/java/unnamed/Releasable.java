package unnamed;

/**
 * Something released once the work that used it has run (ActionRunnable kind 4).
 */
public interface Releasable {
    void release();
}
