/*
 * Declares a closeable byte source with a movable position, reads into buffers, a total size,
 * transfer of a range to another channel and memory mapping of a range.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

/** 支持随机访问的字节通道接口。 */
public interface SeekableChannel extends Closeable {
    long position() throws IOException;

    void position(long newPosition) throws IOException;

    int read(ByteBuffer dst) throws IOException;

    long size() throws IOException;

    long transferTo(long position, long count, WritableByteChannel target) throws IOException;

    ByteBuffer map(long offset, long length) throws IOException;
}
