/*
 * Holds two bytes read as CENC subsample counts: first as the clear count, second as the encrypted
 * count.
 */
package unnamed;

public final class BytePair implements com.mp4parser.iso23001.part7.CencSampleAuxiliaryDataFormat.Pair {
    public byte first;
    public byte second;

    @Override // CencSampleAuxiliaryDataFormat.Pair
    public final int clear() {
        // Both getters widen with sign extension, so a stored (byte) 0x80 reads as -128, not 128.
        return this.first;
    }

    @Override // CencSampleAuxiliaryDataFormat.Pair
    public final long encrypted() {
        return this.second;
    }
}
