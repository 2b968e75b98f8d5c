/*
 * Builds a tree of binary atoms and serializes it. Each atom is written as a 4-byte big-endian
 * size, a 4-byte type code, an optional version byte plus three flag bytes, and then either raw
 * data or its children's bytes in order. An atom holds data or children but not both: addChild is
 * ignored once data is set, and setData is ignored once children exist. updateSize keeps size
 * current after each mutation, but a parent sums its children's sizes as they were at that call.
 * Changing a child after adding it leaves the parent's size stale until its updateSize runs again,
 * and toBytes allocates exactly size bytes.
 */
package unnamed;

public final class Atom {
   public int size;
   public final int type;
   public byte[] data;
   public Atom[] children;
   public final byte version;
   public final int flags;

   /**
    * Plain atom: an 8-byte header of size and type, and no version or flags, which a version of -1
    * marks.
    */
   public Atom(String fourCc) {
      this.size = 8;
      this.type = fourCcToInt(fourCc);
      this.data = null;
      this.children = null;
      this.version = -1;
      this.flags = 0;
   }

   /**
    * Full atom: the header grows to 12 bytes to hold version 0 and the low 24 bits of flags.
    */
   public Atom(String fourCc, int flags) {
      this.size = 12;
      this.type = fourCcToInt(fourCc);
      this.data = null;
      this.children = null;
      this.version = 0;
      this.flags = flags;
   }

   /**
    * Narrows each of the first four characters to a byte and packs them with the first in the top
    * byte; a name shorter than four characters throws StringIndexOutOfBoundsException.
    */
   public static int fourCcToInt(String name) {
      return ((byte)name.charAt(0) << 24) | ((byte)name.charAt(1) << 16) | ((byte)name.charAt(2) << 8) | (byte)name.charAt(3);
   }

   public final void addChild(Atom child) {
      if (this.data == null) {
         Atom[] existing = this.children;
         // Grows the array by exactly one slot per call, copying the old entries, so adding n
         // children costs O(n²) copies in all.
         int count = existing != null ? existing.length + 1 : 1;
         Atom[] updated = new Atom[count];
         if (existing != null) {
            System.arraycopy(existing, 0, updated, 0, existing.length);
         }

         updated[count - 1] = child;
         this.children = updated;
         this.updateSize();
      }

   }

   /**
    * Writes into a buffer of exactly size bytes, so size must reflect the current data or
    * children.
    */
   public final byte[] toBytes() {
      byte[] buffer = new byte[this.size];
      buffer[0] = (byte)(this.size >> 24 & 255);
      buffer[1] = (byte)(this.size >> 16 & 255);
      buffer[2] = (byte)(this.size >> 8 & 255);
      buffer[3] = (byte)(this.size & 255);
      buffer[4] = (byte)(this.type >> 24 & 255);
      buffer[5] = (byte)(this.type >> 16 & 255);
      buffer[6] = (byte)(this.type >> 8 & 255);
      buffer[7] = (byte)(this.type & 255);
      int offset;
      // A non-negative version marks the 12-byte header, and only the low three bytes of flags are
      // stored.
      if (this.version >= 0) {
         buffer[8] = this.version;
         buffer[9] = (byte)(this.flags >> 16 & 255);
         buffer[10] = (byte)(this.flags >> 8 & 255);
         buffer[11] = (byte)(this.flags & 255);
         offset = 12;
      } else {
         offset = 8;
      }

      if (this.data != null) {
         System.arraycopy(this.data, 0, buffer, offset, this.data.length);
      } else if (this.children != null) {
         Atom[] childArray = this.children;

         // Each child serializes itself recursively and is appended at the running offset, in
         // insertion order.
         for(Atom child : childArray) {
            byte[] encoded = child.toBytes();
            System.arraycopy(encoded, 0, buffer, offset, encoded.length);
            offset += encoded.length;
         }
      }

      return buffer;
   }

   /**
    * Resolves a dotted path one segment at a time; for example, "a.b.c" splits into "a" and "b.c",
    * the first child typed "a" is searched for "b.c", and so on. Returns null if any segment has
    * no match or the atom has no children.
    */
   public final Atom findChild(String path) {
      if (this.children == null) {
         return null;
      }

      String[] parts = path.split("\\.", 2);
      Atom[] childArray = this.children;

      for(Atom child : childArray) {
         int childType = child.type;
         // Rebuilds the four-character name from the type's bytes so it can be compared with the
         // path segment.
         String typeName = "" + (char)(byte)((childType >> 24) & 255);
         typeName = typeName + (char)(byte)((childType >> 16) & 255);
         typeName = typeName + (char)(byte)((childType >> 8) & 255);
         typeName = typeName + (char)(byte)(childType & 255);
         if (typeName.equals(parts[0])) {
            if (parts.length == 1) {
               return child;
            }

            return child.findChild(parts[1]);
         }
      }
      return null;
   }

   public final void setData(byte[] data) {
      if (this.children == null) {
         this.data = data;
         this.updateSize();
      }
   }

   /**
    * Recomputes the size from the header plus the payload; for example, a full atom holding 4 data
    * bytes gets 12 + 4 = 16.
    */
   public final void updateSize() {
      int total;
      if (this.version >= 0) {
         total = 12;
      } else {
         total = 8;
      }
      if (this.data != null) {
         total += this.data.length;
      } else if (this.children != null) {
         Atom[] childArray = this.children;

         for(Atom child : childArray) {
            total += child.size;
         }
      }

      this.size = total;
   }

   /**
    * Hex dump of toBytes: each byte is written as 0xNN, separated by ", ", with a line break after
    * every eighth byte and a trailing newline.
    */
   @Override
   public final String toString() {
      byte[] bytes = this.toBytes();
      String output = "";

      for(int i = 0; i < bytes.length; i++) {
         int col = i % 8;
         if (col == 0 && i > 0) {
            output = output + "\n";
         }

         output = output + String.format("0x%02X", bytes[i]);
         if (i < bytes.length - 1) {
            output = output + ",";
            if (col < 7) {
               output = output + " ";
            }
         }
      }

      output = output + "\n";
      return output;
   }
}
