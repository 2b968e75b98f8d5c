package unnamed;

/**
 * A pooled key (Glide's Poolable role, package-private in the library): release() hands it back to
 * the pool that made it.
 */
public interface SourceIterator {
    void release();
}
