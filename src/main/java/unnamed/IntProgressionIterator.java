/*
 * Iterates integers from first to last by step, either as ints or boxed through next(); remove is
 * unsupported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final int step;
    public boolean hasNextValue;
    public int nextValue;
    public final int finalElement;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean z = false;
        // The range is non-empty when first <= last for a positive step, or first >= last
        // otherwise. For example, (5, 1, 1) is empty, so nextValue starts at last and the first
        // nextInt throws.
        if (step > 0 ? first <= last : first >= last) {
            z = true;
        }
        this.hasNextValue = z;
        this.nextValue = !z ? last : first;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int value = this.nextValue;
        // Iteration ends only when nextValue equals finalElement exactly, so last must be first
        // plus a whole number of steps; for example, (1, 7, 3) yields 1, 4, 7.
        if (value == this.finalElement) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
        } else {
            this.nextValue = this.step + value;
        }
        return value;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
