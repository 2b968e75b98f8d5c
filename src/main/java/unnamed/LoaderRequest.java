package unnamed;

/**
 * What a loader factory is asked with (ObjectHandler.createLoader; Glide's MultiModelLoaderFactory
 * role). Nothing builds it in this program.
 */
public class LoaderRequest {
}
