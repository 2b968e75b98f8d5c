package unnamed;

/**
 * Shared helper instance ActivityUtils3 creates once (ActivityUtils3.helper). Nothing in the tree
 * calls a member of it.
 */
public final class SharedHelper {
}
