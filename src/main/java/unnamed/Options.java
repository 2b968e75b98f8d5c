package unnamed;

import java.security.MessageDigest;

public final class Options implements Transformation {
    public final CachedArrayMap values;

    public Options() {
         this.values = new CachedArrayMap();
    }

    @Override // unnamed.Transformation
    public final void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size; i++) {
            Option<?> keyAt = (Option<?>) this.values.keyAt(i);
            Object valueAt = this.values.valueAt(i);
            Digestible digestible = keyAt.keyUpdater;
             // The key's bytes are encoded once and cached on the option, so later digests reuse
             // them.
             if (keyAt.cachedBytes == null) {
                keyAt.cachedBytes = keyAt.key.getBytes(Transformation.CHARSET);
            }
            // Each key's bytes and its value go to that key's own updater, one entry at a time.
            digestible.update(keyAt.cachedBytes, valueAt, messageDigest);
        }
    }

     public final <T> T valueFor(Option<T> option) {
        BaseArrayMap map = this.values;
        // containsKey is checked first, so a key stored with a null value yields null rather than
        // the option's default.
        return map.containsKey(option) ? (T) map.getOrDefault(option, null) : option.value;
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
