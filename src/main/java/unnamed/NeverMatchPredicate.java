/*
 * Predicate whose matches returns false for every object and options; INSTANCE is one shared
 * instance.
 */
package unnamed;

public final class NeverMatchPredicate implements LoadCallback2 {
    public static final NeverMatchPredicate INSTANCE = new NeverMatchPredicate();

    public static final PermissionCallbacks BUFFER_POOL = new PermissionCallbacks(29);

    @Override
    public final boolean matches(Object obj, Options options) {
        return false;
    }
}
