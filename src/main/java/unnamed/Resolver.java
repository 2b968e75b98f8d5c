package unnamed;

public abstract class Resolver {
    /**
     * Subclasses map a value to a result for the given continuation.
     */
    public abstract CoroutineSuspended resolve(Continuation3 continuation, Object value);
}
