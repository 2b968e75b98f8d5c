/*
 * Mutable Pair for CENC subsample data: clear() widens shortValue to int, and encrypted() returns
 * longValue.
 */
package unnamed;

public final class ShortLongHolder implements com.mp4parser.iso23001.part7.CencSampleAuxiliaryDataFormat.Pair {
    public short shortValue;
    public long longValue;

    @Override
    public final int clear() {
        return this.shortValue;
    }

    @Override
    public final long encrypted() {
        return this.longValue;
    }
}
