package unnamed;

/**
 * Source object that MixedHandler kind 5 keeps next to its map; no member is called on it.
 */
public interface ComponentSource {
}
