/*
 * Inclusive int range first..last built on IntProgression, empty whenever first exceeds last.
 */
package unnamed;

/** A range of {@code int} values. */
public final class IntRange extends IntProgression {

  public static final IntRange EMPTY = new IntRange(1, 0, 1);

  public final boolean contains(int value) {
    return first <= value && value <= last;
  }

  public final boolean equals(Object o) {
    if (o instanceof IntRange) {
      // Two empty ranges are equal whatever their bounds, e.g. 5..1 equals EMPTY (1..0); otherwise
      // both bounds must match.
      if (!isEmpty() || !((IntRange) o).isEmpty()) {
        IntRange other = (IntRange) o;
        if (first != other.first || last != other.last) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  public final int hashCode() {
    // All empty ranges share -1, which keeps hashCode consistent with equals.
    if (isEmpty()) {
      return -1;
    }
    return (31 * first) + last;
  }

  public final boolean isEmpty() {
    return first > last;
  }

  public final String toString() {
    return first + ".." + last;
  }

  public IntRange(int i, int i2, int i3) {
    super(i, i2, i3);
  }
}
