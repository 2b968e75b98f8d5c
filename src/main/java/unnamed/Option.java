/*
 * Holds a non-empty string key, a value and a Glide CacheKeyUpdater. Equality and hashing use the
 * key alone, so two options with the same key but different values are equal.
 */
package unnamed;

import android.text.TextUtils;

/**
 * A keyed value; two options are equal when their keys are equal.
 */
public final class Option {
    public static final PermissionErrorHandler DEFAULT_UPDATER = new PermissionErrorHandler(27);
    public volatile byte[] cachedBytes;
    public final String key;
    public final Object value;
    public final com.bumptech.glide.load.Option.CacheKeyUpdater keyUpdater;

    public Option(String key, Object value, com.bumptech.glide.load.Option.CacheKeyUpdater keyUpdater) {
        // TextUtils.isEmpty is true for null as well as an empty string, so both throw.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.value = value;
            this.keyUpdater = keyUpdater;
        }
    }

    /**
     * Takes the value before the key, the reverse of the constructor, and supplies
     * DEFAULT_UPDATER.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return MiscUtils.appendTwoStrings(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
