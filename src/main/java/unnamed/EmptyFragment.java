package unnamed;

/**
 * Declares no members and behaves exactly as TaskQueue3.
 */
public final class EmptyFragment extends TaskQueue3 {}
