/*
 * Holds two lazily filled caches for a TextSanitizer; because both are volatile, a write to either
 * is visible to other threads.
 */
package unnamed;

public final class ResourceHolder {
    public final TextSanitizer owner;
    public volatile TaskHolder2 primaryCache;
    public volatile ImageLoader secondaryCache;

    public ResourceHolder(TextSanitizer sanitizer) {
        this.owner = sanitizer;
    }
}
