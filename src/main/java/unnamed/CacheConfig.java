package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

/**
 * The disk-cache factory settings (Glide's DiskLruCacheFactory): where the cache directory comes
 * from and the cache size in bytes. LazyDiskCache builds the cache from them on first use.
 */
public final class CacheConfig {
    public final DiskLruCacheFactory.CacheDirectoryGetter directoryProvider;
    public final long maxSize;

    public CacheConfig(DiskLruCacheFactory.CacheDirectoryGetter directoryProvider, long maxSize) {
        this.directoryProvider = directoryProvider;
        this.maxSize = maxSize;
    }
}
