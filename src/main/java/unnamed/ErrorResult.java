package unnamed;

/**
 * Recorded as a task's error when its executor refuses the continuation (bolts' ExecutorException).
 */
public final class ErrorResult extends RuntimeException {
    public ErrorResult(Exception cause) {
        super("An exception was thrown by an Executor", cause);
    }
}
