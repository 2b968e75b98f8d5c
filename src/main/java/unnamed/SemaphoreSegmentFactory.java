/*
 * Exposes segment creation as a two-argument function object. The generic invoke unboxes the id
 * and casts the previous segment, then builds a new SemaphoreSegment linked to it with 0 as the
 * third argument.
 */
package unnamed;

// Function reference to createSegment(long, SemaphoreSegment)
public final class SemaphoreSegmentFactory extends FunctionReferenceAdapter implements CoroutineBody {
    public static final SemaphoreSegmentFactory INSTANCE = new SemaphoreSegmentFactory();

    public SemaphoreSegmentFactory() {
        // Arity 2 matches the two invoke parameters. The descriptor string names the referenced
        // method's signature.
        super(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    public final SemaphoreSegment invoke(long id, SemaphoreSegment previous) {
        int segmentSize = SemaphoreSupport.segmentSize;
        return new SemaphoreSegment(id, previous, 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Number or the second is not a
        // SemaphoreSegment.
        return invoke(((Number) obj).longValue(), (SemaphoreSegment) obj2);
    }
}
