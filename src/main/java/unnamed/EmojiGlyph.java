package unnamed;

import java.nio.ByteBuffer;

/**
 * One emoji of the emoji font's metadata as AudioBank's emoji processor role reads it (emoji2's
 * TypefaceEmojiRasterizer, newer than the served emoji2 1.2.0): cache keeps the glyph check in
 * its low two bits (0 unknown, 1 absent, 2 present); getMetadataItem() is its flatbuffer metadata
 * table.
 */
public class EmojiGlyph {
    public int cache;
    public boolean exclusion;
    public boolean defaultEmoji;
    public int[] codepoints = new int[0];
    public final Item item;

    public EmojiGlyph(Item item) {
        this.item = item;
    }

    public Item getMetadataItem() {
        return item;
    }

    public boolean isDefaultEmoji() {
        return defaultEmoji;
    }

    public int getCodepointAt(int index) {
        return codepoints[index];
    }

    /** A flatbuffer table; offset(field) = the field's offset or 0. */
    public static class Item {
        public int position;
        public ByteBuffer buffer;

        public Item(ByteBuffer buffer, int position) {
            this.buffer = buffer;
            this.position = position;
        }

        public int offset(int vtableOffset) {
            int vtable = position - buffer.getInt(position);
            return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
        }
    }
}
