/*
 * Walks the font binary by absolute offsets with RandomAccessFile: it finds the start of the font,
 * looks up the 'name' table's offset in the table directory, and then scans the name records. Only
 * records for family (1) and full name (4) are decoded. When several usable records exist, a
 * Windows record (platform 3) replaces an earlier one.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads a font file's name from its OpenType/TrueType 'name' table (TaskRunnable3 kind 25, naming a
 * custom font the user imported): the full font name (name id 4), else the family (name id 1).
 * Throws IOException when the file has no readable name.
 */
public final class FontNameHelper {
    private FontNameHelper() {}

    public static Font2 resolve(String path) throws IOException {
        // The file is closed on every path, including when an IOException is thrown.
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long fontOffset = 0;
            int tag = file.readInt();
            if (tag == 0x74746366) { // 'ttcf': a collection, the first font is used
                // Skips the collection's version and font count, then reads the first font's
                // offset as an unsigned 32-bit value.
                file.readInt();
                file.readInt();
                fontOffset = file.readInt() & 0xFFFFFFFFL;
            }
            // The offset table begins with a 4-byte version, followed by numTables.
            file.seek(fontOffset + 4);
            int numTables = file.readUnsignedShort();
            long nameOffset = -1;
            for (int i = 0; i < numTables; i++) {
                // Table records start 12 bytes into the font and are 16 bytes each (tag, checksum,
                // offset, length). For example, record 2 is at fontOffset + 44.
                file.seek(fontOffset + 12 + 16L * i);
                int tableTag = file.readInt();
                file.readInt();
                // Table offsets count from the start of the file, so fontOffset is not added.
                long offset = file.readInt() & 0xFFFFFFFFL;
                if (tableTag == 0x6E616D65) { // 'name'
                    nameOffset = offset;
                    break;
                }
            }
            if (nameOffset < 0) {
                throw new IOException("No name table in " + path);
            }
            file.seek(nameOffset);
            file.readUnsignedShort();
            int count = file.readUnsignedShort();
            int stringOffset = file.readUnsignedShort();
            String fullName = null;
            String family = null;
            for (int i = 0; i < count; i++) {
                // Name records follow the 6-byte header at 12 bytes each. For example, record 3
                // starts at nameOffset + 42.
                file.seek(nameOffset + 6 + 12L * i);
                int platformId = file.readUnsignedShort();
                file.readUnsignedShort();
                file.readUnsignedShort();
                int nameId = file.readUnsignedShort();
                int length = file.readUnsignedShort();
                int offset = file.readUnsignedShort();
                if (nameId != 1 && nameId != 4) {
                    continue;
                }
                byte[] bytes = new byte[length];
                // Each string's offset is relative to the string storage, which begins
                // stringOffset bytes into the table.
                file.seek(nameOffset + stringOffset + offset);
                file.readFully(bytes);
                // Platform 1 strings are decoded one byte per character; all other platforms are
                // decoded as UTF-16 big-endian.
                String value = platformId == 1
                        ? new String(bytes, StandardCharsets.ISO_8859_1)
                        : new String(bytes, StandardCharsets.UTF_16BE);
                value = value.trim();
                if (value.isEmpty()) {
                    continue;
                }
                // The first non-empty value is kept unless a platform 3 record comes later. With
                // several platform 3 records, the last one wins.
                if (nameId == 4 && (fullName == null || platformId == 3)) {
                    fullName = value;
                } else if (nameId == 1 && (family == null || platformId == 3)) {
                    family = value;
                }
            }
            // family is still stored in Font2 even when the full name is chosen as the name.
            String name = fullName != null ? fullName : family;
            if (name == null) {
                throw new IOException("No font name in " + path);
            }
            Font2 font = new Font2();
            font.name = name;
            font.family = family;
            font.path = path;
            return font;
        }
    }
}
