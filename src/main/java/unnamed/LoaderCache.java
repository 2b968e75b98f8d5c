package unnamed;

import java.util.HashMap;

/**
 * Cache of built model loaders of MixedHandler kind 9 (Glide's ModelLoaderCache role).
 */
public final class LoaderCache {
    public final int kind;
    public final HashMap cache = new HashMap();

    public LoaderCache(int kind) {
        this.kind = kind;
    }
}
