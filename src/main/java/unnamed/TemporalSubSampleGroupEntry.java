/*
 * Payload-free sample group entry of type tsas: parse reads nothing, get returns a zero-length
 * buffer, and any two instances of exactly this class are equal, matching the constant hash code.
 */
package unnamed;

import com.googlecode.mp4parser.boxes.mp4.samplegrouping.GroupEntry;

import java.nio.ByteBuffer;

/**
 * Sample group entry of type {@code tsas} that carries no payload.
 */
public final class TemporalSubSampleGroupEntry extends GroupEntry {
    @Override
    public String getType() {
        return "tsas";
    }

    @Override
    public void parse(final ByteBuffer byteBuffer) {
        // noop
    }

    @Override
    public ByteBuffer get() {
        return ByteBuffer.allocate(0);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        return obj != null && getClass() == obj.getClass();
    }

    @Override
    public int hashCode() {
        return 41;
    }
}
