/*
 * Abstract byte destination; subclasses implement writing an array range and writing a ByteBuffer.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ByteSink {

  public abstract void writeBytes(byte[] bytes, int start, int length) throws IOException;

  public abstract void writeBuffer(ByteBuffer slice) throws IOException;
}
