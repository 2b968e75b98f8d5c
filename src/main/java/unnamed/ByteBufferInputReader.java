/*
 * Decodes the protocol buffers wire format (varints, little-endian fixed 32- and 64-bit values,
 * length-delimited bytes and groups) by reading a ByteBuffer's memory at absolute addresses
 * through MEMORY, keeping its own position field instead of the buffer's. The constructor turns
 * the buffer's position and limit into addresses, and each read advances position and checks it
 * against limitAddress. Callers loop on readTag, send each tag to a typed read or to skipField,
 * and stop when readTag returns 0. Nested lengths are bracketed by pushLimit and popLimit, which
 * shrink and restore limitAddress so isAtEnd and the reads' bounds checks stop at the inner end.
 */
package unnamed;

import static unnamed.UnsafeAccess.BUFFER_ADDRESS_OFFSET;
import static unnamed.UnsafeAccess.MEMORY;

import java.nio.ByteBuffer;

public final class ByteBufferInputReader extends AbstractCodedReader {
    public final ByteBuffer buffer;
    /**
     * Address of index 0 of the buffer, read as the long stored at BUFFER_ADDRESS_OFFSET inside
     * the buffer object; every other address here is this plus a buffer index.
     */
    public final long baseAddress;
    /**
     * The absolute position of the end of the readable region under the current limit.
     */
    public long limitAddress;
    /**
     * Tag returned by the most recent readTag, or 0 once the input or current limit was at its
     * end; checkLastTagWas compares against it to confirm a group ended on the expected tag.
     */
    public int lastTag;
    /**
     * The absolute position of the first byte ever. This means that {@code startAddress - baseAddress} is the buffer
     * offset.
     */
    public final long startAddress;
    /**
     * The absolute position of the current reading index of the buffer.
     */
    public long position;
    /**
     * End of the current pushed limit, counted in bytes from startAddress rather than as an
     * address; Integer.MAX_VALUE means no limit, so the whole buffer is readable.
     */
    public int currentLimit = Integer.MAX_VALUE;
    /**
     * Bytes between the current limit and the buffer's real end, hidden by pulling limitAddress
     * back; recomputeBufferSizeAfterLimit adds them back before working out a new value, so the
     * two fields are changed together there.
     */
    public int bufferSizeAfterLimit;

    public ByteBufferInputReader(final ByteBuffer buffer) {
        this.buffer = buffer;
        this.baseAddress = MEMORY.getLong(buffer, BUFFER_ADDRESS_OFFSET);
        this.limitAddress = this.baseAddress + buffer.limit();
        // Both fields start at the buffer's position when wrapped, so getTotalBytesRead and
        // pushLimit count from there, not from index 0.
        this.position = this.startAddress = this.baseAddress + buffer.position();
    }

    @Override
    public int readTag() throws ProtocolParseException {
        // At the end, 0 is returned instead of throwing and also stored in lastTag; 0 can't be a
        // real tag because field number zero is rejected below, so callers use it as the end
        // signal.
        if (isAtEnd()) {
            return lastTag = 0;
        }

        final int tag = readInt32();
        lastTag = tag;
        // The low three bits are the wire type and the rest the field number, so tags 0 through 7
        // all have field number 0; tag 8 is field 1 with wire type 0.
        if (tag >>> 3 == 0) {
            // Field number zero is not a valid tag.
            throw ProtocolParseException.invalidTag();
        }
        return tag;
    }

    @Override
    public void checkLastTagWas(int i) throws ProtocolParseException {
        // Called after a group is consumed: the reader must have stopped on exactly tag i,
        // otherwise the end tag was missing or belonged to another field.
        if (lastTag != i) {
            throw ProtocolParseException.invalidEndTag();
        }
    }

    @Override
    public boolean skipField(final int tag) throws ProtocolParseException {
        // tag & 7 is the wire type. Each case consumes exactly the encoded value so the next
        // readTag starts on a tag; false is returned only for an end-group tag, which tells a
        // caller skipping a group to stop.
        switch (tag & 7) {
            case 0:
                // Varint: at most 10 bytes.
                final int max = (int) (limitAddress - position);
                // With at least 10 bytes left a varint can't run past the limit, so bytes are read
                // without per-byte limit checks; a varint still continuing after 10 bytes is
                // malformed either way.
                if (max >= 10) {
                    int index = 0;
                    while (index < 10) {
                        if (MEMORY.getByte(position++) >= 0) {
                            return true;
                        }
                        index += 1;
                    }
                    throw ProtocolParseException.malformedVarint();
                }

                // Near the limit each byte is checked first, so a varint cut off by the limit
                // reports truncation rather than reading past it.
                int index = 0;
                while (index < 10) {
                    if (position == limitAddress) {
                        throw ProtocolParseException.truncatedMessage();
                    }
                    if (MEMORY.getByte(position++) >= 0) {
                        return true;
                    }
                    index += 1;
                }
                throw ProtocolParseException.malformedVarint();
            case 1:
                // Fixed 64-bit value.
                skipRawBytes(8);
                return true;
            // The length prefix is read as a varint, and skipRawBytes rejects a negative length or
            // one longer than what remains.
            case 2:
                // Length-delimited value.
                skipRawBytes(readInt32());
                return true;
            case 3:
                // Start of a group: skip until the matching end tag.
                int nextTag;
                // Nested fields are skipped recursively until readTag returns 0 at the end or
                // skipField returns false on an end-group tag, which is then left in lastTag.
                do {
                    nextTag = readTag();
                } while (nextTag != 0 && skipField(nextTag));
                // The end tag must carry the same field number with wire type 4: a group opened by
                // tag 43 (field 5, type 3) must close with 5 << 3 | 4 = 44.
                checkLastTagWas((tag >>> 3 << 3) | 4);
                return true;
            case 4:
                // End of a group.
                return false;
            case 5:
                // Fixed 32-bit value.
                skipRawBytes(4);
                return true;
            default:
                // Wire types 6 and 7 have no meaning here and are rejected.
                throw ProtocolParseException.invalidWireType();
        }
    }

    @Override
    public double readDouble() throws ProtocolParseException {
        return Double.longBitsToDouble(readFixed64());
    }

    @Override
    public int readInt32Value() throws ProtocolParseException {
        return readInt32();
    }

    @Override
    public float readFloat() throws ProtocolParseException {
        return Float.intBitsToFloat(readFixed32());
    }

    @Override
    public long readInt64Value() throws ProtocolParseException {
        return readInt64();
    }

    @Override
    public long readUInt64() throws ProtocolParseException {
        return readInt64();
    }

    @Override
    public int readUInt32() throws ProtocolParseException {
        // Unsigned and enum values decode like int32; a varint wider than 32 bits keeps only its
        // low 32 bits.
        return readInt32();
    }

    @Override
    public int readEnum() throws ProtocolParseException {
        return readInt32();
    }

    @Override
    public int readFixed32Value() throws ProtocolParseException {
        return readFixed32();
    }

    @Override
    public int readSFixed32() throws ProtocolParseException {
        return readFixed32();
    }

    @Override
    public long readFixed64Value() throws ProtocolParseException {
        return readFixed64();
    }

    @Override
    public long readSFixed64() throws ProtocolParseException {
        return readFixed64();
    }

    @Override
    public int readSInt32() throws ProtocolParseException {
        // ZigZag maps small signed numbers to small unsigned ones: -(value & 1) is all ones for
        // odd values, so 3 decodes to -1 ^ 1 = -2 and 4 to 0 ^ 2 = 2.
        final int value = readInt32();
        // ZigZag decoding.
        return -(value & 1) ^ value >>> 1;
    }

    @Override
    public long readSInt64() throws ProtocolParseException {
        return AbstractCodedReader.decodeZigZag64(readInt64());
    }

    @Override
    public boolean readBool() throws ProtocolParseException {
        // Any nonzero varint, including one wider than 32 bits, reads as true.
        return readInt64() != 0L;
    }

    @Override
    public String readString() throws ProtocolParseException {
        final int size = readInt32();
        // The remaining byte count is cast to int, and a string is only built when all size bytes
        // lie before limitAddress.
        if (size > 0 && size <= (int) (limitAddress - position)) {
            final byte[] bytes = new byte[size];
            // Copies size bytes from the current address into a new array, which
            // ProtoUtil.utf8Charset then decodes; position only moves past them afterwards.
            MEMORY.copyMemory(position, bytes, size);
            final String result = new String(bytes, ProtoUtil.utf8Charset);
            position += size;
            return result;
        }

        // Reached for size 0, a negative size, or one larger than what remains before the limit;
        // size 12 with 5 bytes left is a truncated message.
        if (size == 0) {
            return "";
        } else if (size < 0) {
            throw ProtocolParseException.negativeSize();
        } else {
            throw ProtocolParseException.truncatedMessage();
        }
    }

    @Override
    public String readStringRequireUtf8() throws ProtocolParseException {
        final int size = readInt32();
        String result;
        if (size > 0 && size <= (int) (limitAddress - position)) {
            // The decoders take buffer indexes, so the address is turned back into an index
            // relative to baseAddress; a heap buffer's backing array also needs arrayOffset added.
            final int offset = (int) (position - baseAddress);
            final ArgChecks processor = Utf8Utils.processor;
            if (buffer.hasArray()) {
                final int arrayOffset = buffer.arrayOffset();
                result = processor.decodeUtf8(buffer.array(), arrayOffset + offset, size);
            } else {
                // Direct buffers go to the processor's direct decoder, any other buffer without an
                // accessible array to ArgChecks.decodeUtf8Default.
                result = buffer.isDirect()
                        ? processor.decodeUtf8Direct(buffer, offset, size)
                        : ArgChecks.decodeUtf8Default(buffer, offset, size);
            }
            position += size;
            return result;
        }

        // Same size handling as readString: an empty string for 0, an error for negative or
        // overlong sizes.
        if (size == 0) {
            return "";
        } else if (size <= 0) {
            throw ProtocolParseException.negativeSize();
        } else {
            throw ProtocolParseException.truncatedMessage();
        }
    }

    @Override
    public ByteSequence readBytes() throws ProtocolParseException {
        final int size = readInt32();
        // The bytes are copied into a fresh array before wrapping, so later changes to the buffer
        // don't reach the result; size 0 returns the shared ByteSequence.EMPTY.
        if (size > 0 && size <= (int) (limitAddress - position)) {
            final byte[] bytes = new byte[size];
            MEMORY.copyMemory(position, bytes, size);
            position += size;
            return ByteSequence.wrap(bytes);
        }

        if (size == 0) {
            return ByteSequence.EMPTY;
        } else if (size < 0) {
            throw ProtocolParseException.negativeSize();
        } else {
            throw ProtocolParseException.truncatedMessage();
        }
    }

    /**
     * Reads a varint as a 32-bit value, taking the fast path when enough bytes are available.
     */
    public int readInt32() throws ProtocolParseException {
        // position is only written on success, so every fallback to readInt64SlowPath restarts
        // from the varint's first byte.
        final long start = position;
        if (limitAddress != start) {
            long pos = start + 1;
            final byte current = MEMORY.getByte(start);
            // A first byte below 0x80 is the whole value: byte 0x05 returns 5.
            if (current >= 0) {
                position = pos;
                return current;
            }

            // The unrolled path needs the first byte plus 9 more available, covering the 10-byte
            // maximum without limit checks; with fewer, the checked slow path is used.
            if (limitAddress - pos >= 9) {
                // Each new byte is shifted into place and XORed in sign-extended; the sign of the
                // running value tells whether the varint ended at that byte, and the XOR constant
                // cancels the continuation bits and sign extension of earlier bytes. For bytes
                // 0xAC 0x02, -84 ^ (2 << 7) is negative, and XOR 0xFFFFFF80 gives 300.
                final int positive = current ^ MEMORY.getByte(pos++) << 7;
                int result;
                if (positive < 0) {
                    result = positive ^ 0xFFFF_FF80;
                } else {
                    final int afterThird = positive ^ MEMORY.getByte(pos++) << 14;
                    if (afterThird >= 0) {
                        result = afterThird ^ 0x3F80;
                    } else {
                        final int afterFourth = afterThird ^ MEMORY.getByte(pos++) << 21;
                        if (afterFourth < 0) {
                            result = afterFourth ^ 0xFFE03F80;
                        } else {
                            final byte last = MEMORY.getByte(pos++);
                            result = afterFourth ^ last << 28 ^ 0x0FE03F80;
                            // A negative int32 is written as a 10-byte varint, so up to five more
                            // bytes are passed over; if bytes six to ten all have the continuation
                            // bit, the slow path re-reads from the start and reports a malformed
                            // varint.
                            if (last < 0) {
                                // Discard the upper bytes of a 64-bit varint.
                                int skipped = 0;
                                while (MEMORY.getByte(pos++) < 0) {
                                    if (++skipped == 5) {
                                        return (int) readInt64SlowPath();
                                    }
                                }
                            }
                        }
                    }
                }

                position = pos;
                return result;
            }
        }
        return (int) readInt64SlowPath();
    }

    /**
     * Reads a varint as a 64-bit value, taking the fast path when enough bytes are available.
     */
    public long readInt64() throws ProtocolParseException {
        // Same unrolled XOR scheme as readInt32, carried on to ten bytes with long arithmetic so
        // no high bits are dropped.
        final long start = position;
        if (limitAddress != start) {
            long pos = start + 1;
            final byte current = MEMORY.getByte(start);
            if (current >= 0) {
                position = pos;
                return current;
            }

            if (limitAddress - pos >= 9) {
                final int positive = current ^ MEMORY.getByte(pos++) << 7;
                long result;
                if (positive < 0) {
                    result = positive ^ 0xFFFF_FF80;
                } else {
                    final int afterThird = positive ^ MEMORY.getByte(pos++) << 14;
                    if (afterThird >= 0) {
                        result = afterThird ^ 0x3F80;
                    } else {
                        final int afterFourth = afterThird ^ MEMORY.getByte(pos++) << 21;
                        if (afterFourth < 0) {
                            result = afterFourth ^ 0xFFE03F80;
                        } else {
                            long value = afterFourth ^ (long) MEMORY.getByte(pos++) << 28;
                            if (value >= 0L) {
                                result = value ^ 266354560L;
                            } else {
                                value ^= (long) MEMORY.getByte(pos++) << 35;
                                if (value < 0L) {
                                    result = value ^ -34093383808L;
                                } else {
                                    value ^= (long) MEMORY.getByte(pos++) << 42;
                                    if (value >= 0L) {
                                        result = value ^ 4363953127296L;
                                    } else {
                                        value ^= (long) MEMORY.getByte(pos++) << 49;
                                        if (value < 0L) {
                                            result = value ^ -558586000294016L;
                                        } else {
                                            result = value ^ (long) MEMORY.getByte(pos++) << 56 ^ 0xfe03f80fe03f80L;
                                            // If the result is negative and the tenth byte still
                                            // has its continuation bit, the slow path re-reads
                                            // from the start and reports the varint as malformed.
                                            if (result < 0L && MEMORY.getByte(pos++) < 0L) {
                                                return readInt64SlowPath();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                position = pos;
                return result;
            }
        }
        return readInt64SlowPath();
    }

    /**
     * Reads a varint byte by byte, checking the limit before every byte.
     */
    public long readInt64SlowPath() throws ProtocolParseException {
        long result = 0;
        // Accumulates 7 bits per byte, low groups first: i takes 0, 7, ..., 63, so at most 10
        // bytes are read before an unfinished varint is malformed; bits of the tenth byte shifted
        // past bit 63 are dropped.
        for (int i = 0; i < Long.SIZE; i += Byte.SIZE - 1) {
            final long pos = position;
            // The limit is checked before each byte, so a varint cut off by the limit or a pushed
            // limit throws truncatedMessage.
            if (pos == limitAddress) {
                throw ProtocolParseException.truncatedMessage();
            }
            position = pos + 1;

            final byte b = MEMORY.getByte(pos);
            result |= (long) (b & 0x7F) << i;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw ProtocolParseException.malformedVarint();
    }

    /**
     * Reads a little-endian 32-bit value.
     */
    public int readFixed32() throws ProtocolParseException {
        // Bytes are assembled low byte first, each masked with 0xFF to undo sign extension: 01 00
        // 00 00 reads as 1 and FF FF FF FF as -1.
        if (limitAddress - position >= 4) {
            final long pos = position;
            position = pos + 4;
            return MEMORY.getByte(pos) & 0xFF
                    | (MEMORY.getByte(pos + 1) & 0xFF) << 8
                    | (MEMORY.getByte(pos + 2) & 0xFF) << 16
                    | (MEMORY.getByte(pos + 3) & 0xFF) << 24;
        } else {
            throw ProtocolParseException.truncatedMessage();
        }
    }

    /**
     * Reads a little-endian 64-bit value.
     */
    public long readFixed64() throws ProtocolParseException {
        // Same little-endian assembly over 8 bytes, with long masks so shifts of 32 and more keep
        // their bits.
        if (limitAddress - position >= 8) {
            final long pos = position;
            position = pos + 8;
            return MEMORY.getByte(pos) & 0xFFL
                    | (MEMORY.getByte(pos + 1) & 0xFFL) << 8
                    | (MEMORY.getByte(pos + 2) & 0xFFL) << 16
                    | (MEMORY.getByte(pos + 3) & 0xFFL) << 24
                    | (MEMORY.getByte(pos + 4) & 0xFFL) << 32
                    | (MEMORY.getByte(pos + 5) & 0xFFL) << 40
                    | (MEMORY.getByte(pos + 6) & 0xFFL) << 48
                    | (MEMORY.getByte(pos + 7) & 0xFFL) << 56;
        } else {
            throw ProtocolParseException.truncatedMessage();
        }
    }

    @Override
    public int pushLimit(int byteLimit) throws ProtocolParseException {
        if (byteLimit < 0) {
            throw ProtocolParseException.negativeSize();
        }
        // byteLimit is relative to the current position and becomes an offset from startAddress:
        // with 20 bytes read, pushLimit(5) sets currentLimit to 25.
        byteLimit += getTotalBytesRead();
        final int newLimit = byteLimit;
        final int oldLimit = this.currentLimit;
        // A nested limit can't reach past the enclosing one; a length running beyond it means the
        // input is truncated.
        if (newLimit > oldLimit) {
            throw ProtocolParseException.truncatedMessage();
        }
        this.currentLimit = newLimit;
        recomputeBufferSizeAfterLimit();
        // The previous limit goes back to the caller for the matching popLimit, so pushes and pops
        // must nest.
        return oldLimit;
    }

    public void recomputeBufferSizeAfterLimit() {
        // First undoes any earlier shrink so limitAddress is back at the buffer's real end, then
        // cuts it back to currentLimit if that falls inside. With 100 bytes from startAddress and
        // currentLimit 25, 75 bytes are hidden; popping back to Integer.MAX_VALUE restores all
        // 100.
        limitAddress += bufferSizeAfterLimit;
        final int bufferEnd = (int) (limitAddress - startAddress);
        if (bufferEnd > currentLimit) {
            // Limit is in current buffer.
            bufferSizeAfterLimit = bufferEnd - currentLimit;
            limitAddress -= bufferSizeAfterLimit;
        } else {
            bufferSizeAfterLimit = 0;
        }
    }

    @Override
    public void popLimit(final int oldLimit) {
        // Restoring oldLimit re-exposes the bytes the inner limit hid.
        currentLimit = oldLimit;
        recomputeBufferSizeAfterLimit();
    }

    @Override
    public boolean isAtEnd() {
        // True at a pushed limit as well as at the buffer's real end, because limitAddress is
        // shrunk to the limit.
        return position == limitAddress;
    }

    @Override
    public int getTotalBytesRead() {
        // Counted from the buffer's position when wrapped, and bounded by int.
        return (int) (position - startAddress);
    }

    /**
     * Skips {@code size} bytes, throwing a {@link ProtocolParseException} if the size is negative or exceeds the
     * remaining bytes.
     */
    public void skipRawBytes(final int size) throws ProtocolParseException {
        // A size of 0 simply returns; the remaining count is cast to int before comparing.
        if (size >= 0 && size <= (int) (limitAddress - position)) {
            // We have all the bytes we need already.
            position += size;
            return;
        }

        if (size < 0) {
            throw ProtocolParseException.negativeSize();
        }
        throw ProtocolParseException.truncatedMessage();
    }
}
