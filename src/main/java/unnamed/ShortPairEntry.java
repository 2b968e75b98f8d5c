/*
 * Pair whose clear() returns start and encrypted() returns end, each widened from short.
 */
package unnamed;

public final class ShortPairEntry implements com.mp4parser.iso23001.part7.CencSampleAuxiliaryDataFormat.Pair {
    public short start;
    public short end;

    @Override
    public final int clear() {
        return start;
    }

    @Override
    public final long encrypted() {
        return end;
    }
}
