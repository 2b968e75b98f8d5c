package unnamed;

/**
 * Declares no members and behaves exactly as its queue base (TaskQueue3 in the first commit).
 */
public final class EmptyFragment extends java.util.concurrent.ConcurrentLinkedQueue {}
