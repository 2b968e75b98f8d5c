package unnamed;

/**
 * Model-loader registry of MixedHandler kind 9 (Glide's ModelLoaderRegistry role): keeps the pool
 * it was made with. Nothing builds kind 9 in this program.
 */
public final class LoaderRegistry {
    public final AudioBank pool;

    public LoaderRegistry(AudioBank pool) {
        this.pool = pool;
    }
}
