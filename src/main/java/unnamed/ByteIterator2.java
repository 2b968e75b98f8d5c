/*
 * Iterator that can also hand out its elements as primitive bytes.
 */
package unnamed;

import java.util.Iterator;

public interface ByteIterator2 extends Iterator {
    byte nextByte();
}
