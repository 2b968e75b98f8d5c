/*
 * Exposes a Kotlin sequence as a Java Iterable, so it can be used in for-each loops.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Object>, kotlin.jvm.internal.markers.KMappedMarker {
    public final kotlin.sequences.Sequence source;

    public SequenceIterable(kotlin.sequences.Sequence delimitedRangesSequence) {
        this.source = delimitedRangesSequence;
    }

    @Override
    public final Iterator iterator() {
        // Each call asks the source sequence for a new iterator. Repeated iteration works only as
        // far as the sequence allows.
        return this.source.iterator();
    }
}
