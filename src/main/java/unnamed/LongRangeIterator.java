package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over a progression of {@code long} values.
 * The step is the number by which the value is incremented on each step.
 */
public final class LongRangeIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {

  public final long step;

  public final long last;

  public boolean hasNextValue;

  public long next;

  /**
   * The iterator is empty when start is already past last in the step direction. next is then set
   * to last, so the first next() call throws.
   */
  public LongRangeIterator(long start, long last, long step) {
    this.step = step;
    this.last = last;
    this.hasNextValue = step > 0 ? start <= last : start >= last;
    this.next = hasNextValue ? start : last;
  }

  public boolean hasNext() {
    return this.hasNextValue;
  }

  public Object next() {
    final long value = next;
    // Iteration stops only when the value equals last exactly, so last should be start plus a
    // whole number of steps. For example, start 1, last 7, step 2 yields 1, 3, 5, 7.
    if (value != last) {
      this.next += this.step;
    } else {
      if (!hasNextValue) {
        throw new NoSuchElementException();
      }
      this.hasNextValue = false;
    }
    return value;
  }

  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
