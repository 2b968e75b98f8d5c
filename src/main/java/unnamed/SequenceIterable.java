package unnamed;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Object>, MappedMarker {
    public final ItemSequence source;

    public SequenceIterable(DelimitedRangesSequence delimitedRangesSequence) {
        this.source = delimitedRangesSequence;
    }

    @Override
    public final Iterator iterator() {
        // Each call asks the source for a new iterator; nothing is cached here.
        return this.source.iterator();
    }
}
