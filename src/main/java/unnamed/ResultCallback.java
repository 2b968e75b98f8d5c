package unnamed;

public interface ResultCallback {
    /**
     * Single-method callback, so a lambda can implement it.
     */
    void accept(LoadResult result);
}
