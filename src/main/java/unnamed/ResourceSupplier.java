package unnamed;

/**
 * Lazily produces a value (ModeDispatcher's Glide registry, LazyDiskCache's disk cache ...).
 */
public interface ResourceSupplier {
    Object get();
}
