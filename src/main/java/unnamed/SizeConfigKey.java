/*
 * Poolable cache key made of an int size and a Bitmap.Config. equals and hashCode both use the two
 * fields, and release hands the instance back to the TaskQueue2 it was created with so it can be
 * reused. Because size and config are public and mutable, a key must not change while it sits in a
 * hashed collection.
 */
package unnamed;

import android.graphics.Bitmap;

public final class SizeConfigKey implements SourceIterator {

    public final TaskQueue2 pool;

    public Bitmap.Config config;
    public int size;

    public SizeConfigKey(final TaskQueue2 pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        pool.offer(this);
    }

    @Override
    public final boolean equals(final Object other) {
        boolean result = true;

        if (this != other) {
            if (!(other instanceof SizeConfigKey)) {
                return false;
            } else if (size == ((SizeConfigKey) other).size && Assert.equal(config, ((SizeConfigKey) other).config)) {
                return result;
            }
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        final int sizeValue = size;
        // Example: size 4 with a null config hashes to 124 + 0 = 124. A non-null config adds its
        // own hashCode instead of 0.
        final int sizeHash = (sizeValue) * 31;

        int configHash;
        if (config != null) {
            configHash = config.hashCode();
        } else {
            configHash = 0;
        }

        return sizeHash + configHash;
    }

    @Override
    public final String toString() {
        return KeyFormatter.describe(size, config);
    }
}
