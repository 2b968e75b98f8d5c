/*
 * Decodes HPACK header data for HTTP/2. It reads prefix-coded integers and string literals, which
 * may be plain or Huffman-coded, and it keeps an indexed table made of the static table followed
 * by a dynamic one. The dynamic array fills from its end backwards: nextIndex is the next free
 * slot, the newest entry sits at nextIndex + 1 and the oldest sits in the last slot. insertEntry
 * evicts the oldest entries until a new one fits in maxDynamicSize, and getEntry maps indexes past
 * the static table into that array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

public final class HpackReader {
    public final ArrayList headers = new ArrayList();
    public HeaderEntry[] dynamicTable = new HeaderEntry[8];
    public int nextIndex = 7;
    public int dynamicCount = 0;
    public int dynamicSize = 0;
    public final SourceReader source;
    public int maxDynamicSize;
    public final int maxSize;

    public HpackReader(Http2ContinuationSource http2ContinuationSource) {
        this.maxSize = 4096;
        this.maxDynamicSize = 4096;
        Logger logger = FrameLogging.logger;
        this.source = new SourceReader(http2ContinuationSource);
    }

    public final int evictEntries(int bytesToFree) {
        int slotsFreed = 0;
        if (bytesToFree > 0) {
            // Walks from the oldest entry toward the newest and drops entries until enough bytes
            // are freed.
            for (int j = this.dynamicTable.length - 1; j >= this.nextIndex && bytesToFree > 0; j--) {
                int size = this.dynamicTable[j].size;
                bytesToFree -= size;
                this.dynamicSize -= size;
                this.dynamicCount--;
                slotsFreed++;
            }
            HeaderEntry[] entries = this.dynamicTable;
            // Moves the kept entries so they again end at the last slot. Example: with 8 slots and
            // entries in 5..7, one eviction drops slot 7, moves 5..6 to 6..7 and sets nextIndex to
            // 5.
            System.arraycopy(entries, this.nextIndex + 1, entries, this.nextIndex + 1 + slotsFreed, this.dynamicCount);
            this.nextIndex += slotsFreed;
        }
        return slotsFreed;
    }

    public final ByteData getEntry(int i) throws IOException {
        if (i < 0 || i > StaticHeaderTable.STATIC_TABLE.length - 1) {
            // A zero-based index past the static table counts from the newest dynamic entry, so
            // the first dynamic index maps to slot nextIndex + 1.
            int length = this.nextIndex + 1 + (i - StaticHeaderTable.STATIC_TABLE.length);
            if (length < 0 || length >= this.dynamicTable.length) {
                throw new IOException("Header index too large " + (i + 1));
            }
            return this.dynamicTable[length].name;
        }
        return StaticHeaderTable.STATIC_TABLE[i].name;
    }

    public final void insertEntry(HeaderEntry entry) {
        this.headers.add(entry);
        int i = this.maxDynamicSize;
        int i2 = entry.size;
        // An entry larger than the whole size limit empties the table and is not stored, though it
        // is still added to headers.
        if (i2 > i) {
            Arrays.fill(this.dynamicTable, (Object) null);
            this.nextIndex = this.dynamicTable.length - 1;
            this.dynamicCount = 0;
            this.dynamicSize = 0;
            return;
        }
        evictEntries((this.dynamicSize + i2) - i);
        int i3 = this.dynamicCount + 1;
        HeaderEntry[] entries = this.dynamicTable;
        // A full array is doubled, and the old entries are copied into its upper half so they
        // still end at the last slot. Example: 8 full slots become 16 with entries in 8..15 and
        // nextIndex 7.
        if (i3 > entries.length) {
            HeaderEntry[] grown = new HeaderEntry[entries.length * 2];
            System.arraycopy(entries, 0, grown, entries.length, entries.length);
            this.nextIndex = this.dynamicTable.length - 1;
            this.dynamicTable = grown;
        }
        int i4 = this.nextIndex;
        this.nextIndex = i4 - 1;
        this.dynamicTable[i4] = entry;
        this.dynamicCount++;
        this.dynamicSize += i2;
    }

    public final ByteData readByteString() {
        SourceReader reader = this.source;
        byte bReadByte = reader.readByte();
        // The top bit of the first byte marks Huffman coding, and its low seven bits begin the
        // length, read with a 7-bit prefix.
        boolean huffmanEncoded = (bReadByte & 128) == 128;
        int length = readInt(bReadByte & 255, 127);
        if (!huffmanEncoded) {
            return reader.readData(length);
        }
        Huffman huffman = Huffman.INSTANCE;
        long byteCount = length;
        reader.require(byteCount);
        byte[] bytes = reader.buffer.readBytes(byteCount);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        HuffmanNode root = huffman.root;
        HuffmanNode node = root;
        int current = 0;
        int bitCount = 0;
        // Decodes eight bits at a time through a tree of 256-way tables. A leaf writes its symbol
        // and uses up only its terminalBits; an inner node uses up all eight bits and the walk
        // descends into it.
        for (byte b : bytes) {
            current = (current << 8) | (b & 255);
            bitCount += 8;
            while (bitCount >= 8) {
                node = ((HuffmanNode[]) node.children)[(current >>> (bitCount - 8)) & 255];
                if ((HuffmanNode[]) node.children == null) {
                    byteArrayOutputStream.write(node.symbol);
                    bitCount -= node.terminalBits;
                    node = root;
                    continue;
                }
                bitCount -= 8;
            }
        }
        // Fewer than eight bits remain here; they are left-aligned into a byte and matched.
        // Decoding stops at an inner node or at a code longer than the bits left, so those bits
        // are dropped.
        while (bitCount > 0) {
            HuffmanNode terminal = ((HuffmanNode[]) node.children)[(current << (8 - bitCount)) & 255];
            if (((HuffmanNode[]) terminal.children) != null || terminal.terminalBits > bitCount) {
                break;
            }
            byteArrayOutputStream.write(terminal.symbol);
            bitCount -= terminal.terminalBits;
            node = root;
        }
        return ByteData.of(byteArrayOutputStream.toByteArray());
    }

    public final int readInt(int i, int i2) {
        int i3 = i & i2;
        // A prefix below its all-ones mask is the whole value. Otherwise each following byte adds
        // seven bits, lowest group first, until a byte with the top bit clear. Example with mask
        // 31: bytes 31, 154, 10 give 31 + 26 + (10 << 7) = 1337.
        if (i3 < i2) {
            return i3;
        }
        int shift = 0;
        while (true) {
            byte bReadByte = this.source.readByte();
            int unsigned = bReadByte & 255;
            if ((bReadByte & 128) == 0) {
                return i2 + (unsigned << shift);
            }
            i2 += (bReadByte & 127) << shift;
            shift += 7;
        }
    }
}
