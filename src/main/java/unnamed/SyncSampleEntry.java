/*
 * Sample group entry of type "stsa" with no payload: it writes an empty buffer, reads nothing, and
 * every instance is equal to every other, with hash 37.
 */
package unnamed;

import com.googlecode.mp4parser.boxes.mp4.samplegrouping.GroupEntry;

import java.nio.ByteBuffer;

public final class SyncSampleEntry extends GroupEntry {
    @Override
    public boolean equals(Object o) {
        return this == o || o != null && SyncSampleEntry.class == o.getClass();
    }

    @Override
    public ByteBuffer get() {
        return ByteBuffer.allocate(0);
    }

    @Override
    public String getType() {
        return "stsa";
    }

    @Override
    public int hashCode() {
        return 37;
    }

    @Override
    public void parse(ByteBuffer fragmentBuffer) {
    }
}
