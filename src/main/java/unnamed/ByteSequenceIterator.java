/*
 * Iterates a ByteSequence one byte at a time from index 0, passing each index to internalByteAt
 * and advancing position until it reaches limit.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteSequenceIterator extends ByteIterator {

    public int position = 0;
    public final int limit;
    public final ByteSequence sequence;

    public ByteSequenceIterator(ByteSequence byteSequence) {
        this.sequence = byteSequence;
        // limit is fixed here, and neither hasNext nor nextByte calls size again.
        this.limit = byteSequence.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override
    public final byte nextByte() {
        int i2 = this.position;
        if (i2 < this.limit) {
            this.position = i2 + 1;
            return this.sequence.internalByteAt(i2);
        }
        throw new NoSuchElementException();
    }
}
