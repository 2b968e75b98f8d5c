/*
 * Holds one directory table record: a four-byte name, an offset and a byte count to upload. Both
 * constructors allocate the name as four zero bytes. toString prints those bytes as signed numbers
 * and again as ISO-8859-1 text, where each byte maps to exactly one character.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class DirectoryEntry {
    public final byte[] nameBytes;
    public long offset;
    public long bytesToUpload;

    public DirectoryEntry() {
        this.nameBytes = new byte[4];
    }

    public DirectoryEntry(long bytesToUpload) {
        this.nameBytes = new byte[4];
        this.offset = 0L;
        this.bytesToUpload = bytesToUpload;
    }

    public final String toString() {
        byte[] nb = this.nameBytes;
        return "Read dir tab [" + nb[0] + " " + nb[1] + " " + nb[2] + " " + nb[3] + "] offset: " + this.offset + " bytesToUpload: " + this.bytesToUpload + " name: " + new String(nb, StandardCharsets.ISO_8859_1);
    }
}
