package unnamed;

import java.nio.ByteBuffer;

/**
 * One emoji of the emoji font's metadata as AudioBank's emoji processor role reads it (emoji2's
 * TypefaceEmojiRasterizer, newer than the served emoji2 1.2.0): c caches the glyph check in its
 * low two bits (0 unknown, 1 absent, 2 present); c() is its flatbuffer metadata table.
 */
public class EmojiGlyph {
    public int c;
    public boolean exclusion;
    public boolean defaultEmoji;
    public int[] codepoints = new int[0];
    public final Item item;

    public EmojiGlyph(Item item) {
        this.item = item;
    }

    public Item c() {
        return item;
    }

    public boolean isDefaultEmoji() {
        return defaultEmoji;
    }

    public int getCodepointAt(int index) {
        return codepoints[index];
    }

    /** A flatbuffer table: d = its buffer, a = its position; a(field) = the field's offset or 0. */
    public static class Item {
        public int a;
        public ByteBuffer d;

        public Item(ByteBuffer buffer, int position) {
            this.d = buffer;
            this.a = position;
        }

        public int a(int vtableOffset) {
            int vtable = a - d.getInt(a);
            return vtableOffset < d.getShort(vtable) ? d.getShort(vtable + vtableOffset) : 0;
        }
    }
}
