/*
 * Walks the bytes of a ChunkedByteString chunk by chunk: the ChunkIterator supplies the chunks and
 * current reads inside one of them. After each byte, once the present chunk is spent, current
 * moves to the next chunk's iterator, and it becomes null after the last chunk.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class NestedByteIterator extends ByteIterator {
    public final ChunkIterator chunks;

    public ByteIterator2 current;

    public NestedByteIterator(ChunkedByteString byteString) {
        this.chunks = new ChunkIterator(byteString);
        this.current = this.chunks.hasNext() ? this.chunks.next().iterator() : null;
    }

    @Override
    public final boolean hasNext() {
        // A null current means every chunk is finished.
        return this.current != null;
    }

    @Override
    public final byte nextByte() {
        ByteIterator2 byteIterator = this.current;
        if (byteIterator == null) {
            throw new NoSuchElementException();
        }
        byte nextByte = byteIterator.nextByte();
        // move on to the next chunk once the current one is used up
        if (!this.current.hasNext()) {
            this.current = this.chunks.hasNext() ? this.chunks.next().iterator() : null;
        }
        return nextByte;
    }
}
