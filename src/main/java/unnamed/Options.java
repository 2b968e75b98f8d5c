/*
 * Holds a map from options to values and serves as a Glide cache key: equality, hash and the
 * disk-cache digest all come from the map's contents. A lookup returns an option's own default
 * value when the map has no entry for it.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import androidx.collection.SimpleArrayMap;
import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap<Option, Object> values;

    public Options() {
         this.values = new CachedHashCodeArrayMap<>();
    }

    @Override // com.bumptech.glide.load.Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); i++) {
            Option keyAt = this.values.keyAt(i);
            Object valueAt = this.values.valueAt(i);
            com.bumptech.glide.load.Option.CacheKeyUpdater digestible = keyAt.keyUpdater;
             // The key string is encoded only once and its bytes are cached on the option, so
             // later digests reuse them.
             if (keyAt.cachedBytes == null) {
                keyAt.cachedBytes = keyAt.key.getBytes(Key.CHARSET);
            }
            // Each option's updater decides how its value is written into the digest next to the
            // key bytes.
            digestible.update(keyAt.cachedBytes, valueAt, messageDigest);
        }
    }

     public final <T> T valueFor(Option option) {
        SimpleArrayMap<Option, Object> map = this.values;
        // Because containsKey is checked instead of testing for a null result, an explicit null
        // stored for an option is returned rather than the option's default.
        return map.containsKey(option) ? (T) map.getOrDefault(option, null) : (T) option.value;
    }

    @Override // java.lang.Object

    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override // java.lang.Object

    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override  // java.lang.Object

    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
