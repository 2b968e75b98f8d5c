/*
 * Lazily creates one object and keeps it in the volatile field diskCache, using double-checked
 * locking so that concurrent first calls build it only once. getDiskCache reads config as a
 * CacheConfig and builds a disk cache. get reads config as a GlideSupplier and stores its result.
 * Both fill the same field, so after either has run, both return that stored object.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.util.GlideSuppliers;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class LazyDiskCache implements GlideSuppliers.GlideSupplier {
    public final Object config;
    /**
     * Volatile so a thread that passes the unlocked null check sees a fully published object; null
     * means not yet created.
     */
    public volatile Object diskCache;

    public LazyDiskCache(Object config) {
        this.config = config;
    }

    // Creates the disk cache on first use; falls back to a DiskCacheAdapter when the directory is unusable.
    public DiskCache getDiskCache() {
        if (diskCache == null) {
            synchronized (this) {
                // Checked again under the lock because another thread may have filled the field
                // while this one waited.
                if (diskCache == null) {
                    CacheConfig cacheConfig = (CacheConfig) config;
                    File directory = cacheConfig.directoryProvider.getCacheDirectory();
                    // The directory is used only if it is non-null and is either already a
                    // directory or created by mkdirs. For example, a null provider result or a
                    // failed mkdirs stores null here.
                    diskCache = directory != null && (directory.isDirectory() || directory.mkdirs())
                            ? DiskLruCacheWrapper.create(directory, cacheConfig.maxSize)
                            : null;
                }

                if (diskCache == null) {
                    diskCache = new DiskCacheAdapter();
                }
            }
        }

        return (DiskCache) diskCache;
    }

    // Fetches the value from the wrapped supplier once and keeps it.
    @Override
    public Object get() {
        if (diskCache == null) {
            synchronized (this) {
                if (diskCache == null) {
                    Object resource = ((GlideSuppliers.GlideSupplier) config).get();
                    // A null result throws here and leaves the field null, so the next call asks
                    // the supplier again.
                    Preconditions.checkNotNull(resource, "Argument must not be null");
                    diskCache = resource;
                }
            }
        }

        return diskCache;
    }
}
