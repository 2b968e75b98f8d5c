/*
 * Inclusive range of long values. Every empty range, where first > last, is equal to every other
 * empty range and has the same hash.
 */
package unnamed;

public final class LongRange extends LongProgression {
   static {
      new LongRange(1L, 0L);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof LongRange) {
         long first = this.first;
         long last = this.last;
         LongProgression range = (LongRange) other;
         // Two empty ranges are equal regardless of their bounds
         if (first > last && range.first > range.last)
            return true;
         return first == range.first && last == range.last;
      }
      return false;
   }
   
   @Override
   public final int hashCode() {
      long first = this.first;
      long last = this.last;
      // Empty ranges all hash to -1 so the hash stays consistent with equals. Example: 1..3 gives
      // 31*1 + 3 = 34.
      return first > last ? -1 : (int) (31 * (first ^ first >>> 32) + (last >>> 32 ^ last));
   }
   
   @Override
   public final String toString() {
      // Example: the range 1..3 prints as "1..3".
      return first + ".." + last;
   }
   
   public LongRange(long first, long last) {
      super(first, last);
   }
}
