package unnamed;

import java.io.Closeable;

/**
 * Abstract base class implementing {@link Closeable}.
 */
public abstract class CloseableBase implements Closeable {
}
