/*
 * Holds an inclusive range of longs with a fixed step of 1 and iterates it with LongRangeIterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class LongProgression implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    public final long first;
    public final long last;
    public final long step = 1;

    public LongProgression(long start, long endInclusive) {
        this.first = start;
        // Align the last element to the step
        if (start < endInclusive) {
            // The end is pulled back by the difference of the remainders modulo the step. With a
            // step of 1 every remainder is 0, so (3, 10) keeps last at 10; when start is not below
            // the end, the end is kept as given.
            long modulus = 1;
            long endMod = endInclusive % modulus;
            if (endMod < 0) {
                endMod += modulus;
            }
            long startMod = start % modulus;
            if (startMod < 0) {
                startMod += modulus;
            }
            long difference = (endMod - startMod) % modulus;
            if (difference < 0) {
                difference += modulus;
            }
            endInclusive -= difference;
        }
        this.last = endInclusive;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new LongRangeIterator(this.first, this.last, this.step);
    }
}
