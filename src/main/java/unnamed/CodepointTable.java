/*
 * Reads one entry of a FlatBuffers-style vector of tables held in an ImageLoader's ByteBuffer.
 * getAccessor resolves the entry at position into a per-thread TableCursor, and the getters read
 * fields through that cursor. Offsets are relative: each int read at a location is added to that
 * location to reach its target.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {

  /**
   * One cursor per thread is reused; each getAccessor call on that thread repositions it,
   * overwriting earlier results.
   */
  public static final ThreadLocal<TableCursor> REUSABLE_ACCESSOR = new ThreadLocal<>();

  public final int position;
  public volatile int cachedOffset = 0;

  public final ImageLoader bufferHolder;

  public CodepointTable(ImageLoader bufferHolder, int position) {
    this.bufferHolder = bufferHolder;
    this.position = position;
  }

  public final TableCursor getAccessor() {
    // retrieve an existing accessor
    TableCursor retval = REUSABLE_ACCESSOR.get();

    // or generate a new one
    if (retval == null) {
      retval = new TableCursor();
      REUSABLE_ACCESSOR.set(retval);
    }

    BufferRef buffer = (BufferRef) bufferHolder.buffer;
    int vtableStart = buffer.readShort(6);
    // A zero field offset means the vector is absent, and the cursor is returned with whatever
    // position it last held.
    if (vtableStart != 0) {
      int location = vtableStart + buffer.offset;
      int vectorStart = ((ByteBuffer) buffer.buffer).getInt(location) + location + 4;
      // Each entry is a 4-byte relative offset, so position 3 is read at vectorStart + 12.
      int entry = position * 4 + vectorStart;
      int tableOffset = ((ByteBuffer) buffer.buffer).getInt(entry) + entry;
      ByteBuffer memory;

      memory = (ByteBuffer) buffer.buffer;
      retval.buffer = memory;
      if (memory != null) {
        retval.offset = tableOffset;
        // The table's vtable lies at the table start minus the signed int stored there; its first
        // short is the vtable length.
        int vtable = retval.vtable = tableOffset - memory.getInt(tableOffset);
        retval.vtableLength = ((ByteBuffer) retval.buffer).getShort(vtable);
      } else {
        retval.offset = 0;
        retval.vtable = 0;
        retval.vtableLength = 0;
      }
    }

    return retval;
  }

  public final int getCodepoint(int index) {
    TableCursor accessor = getAccessor();
    int o = accessor.readShort(16);
    // Field 16 holds an int vector; element index is read at the vector's data start plus 4 *
    // index, with the + 4 skipping the length prefix. An absent field yields 0.
    return o != 0
        ? ((ByteBuffer) accessor.buffer).getInt(index * 4
            + (((ByteBuffer) accessor.buffer).getInt(o + accessor.offset) + o + accessor.offset + 4))
        : 0;
  }

  public final int getCodepointCount() {
    TableCursor accessor = getAccessor();
    int o = accessor.readShort(16);
    if (o == 0) {
      return 0;
    }
    int location = o + accessor.offset;
    int vectorStart = ((ByteBuffer) accessor.buffer).getInt(location) + location;
    // The count is the int length prefix stored at the vector start, or 0 when the field is
    // absent.
    return ((ByteBuffer) accessor.buffer).getInt(vectorStart);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();

    // original toString()
    builder.append(super.toString());

    builder.append(", id:");
    TableCursor accessor = getAccessor();
    int idOffset = accessor.readShort(4);
    // The id comes from field 4, shown in hex, or 0 when absent; codepoints follow in hex, each
    // followed by a space.
    builder.append(Integer.toHexString(
        idOffset != 0 ? ((ByteBuffer) accessor.buffer).getInt(idOffset + accessor.offset) : 0));

    builder.append(", codepoints:");
    int numCodepoints = getCodepointCount();

    for (int i = 0; i < numCodepoints; i++) {
      builder.append(Integer.toHexString(getCodepoint(i)));
      builder.append(" ");
    }

    return builder.toString();
  }
}
