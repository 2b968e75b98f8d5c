package unnamed;

/**
 * A model loader built by a loader factory (ObjectHandler.createLoader; the flattened Glide
 * ModelLoaderFactory role). Nothing builds or calls it in this program.
 */
public interface Loader {
}
