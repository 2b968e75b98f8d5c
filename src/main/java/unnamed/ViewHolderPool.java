package unnamed;

import android.util.SparseArray;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Keeps one entry per integer key, created on first lookup.
 */
public final class ViewHolderPool {
    /**
     * Entries are only ever added, never removed.
     */
    public final SparseArray<SlidingWindowStats> pool;

    public int count;

    /**
     * Membership goes by reference identity, not equals().
     */
    public final Set activeSet =
            Collections.newSetFromMap(new IdentityHashMap<>());

    public ViewHolderPool() {
        this.pool = new SparseArray<>();
        this.count = 0;
    }

    /**
     * Returns an entry from the pool. If it doesn't exist, creates one.
     *
     * @param key for lookup into the list of entries
     * @return stats
     */
    public final SlidingWindowStats getEntry(int key) {
        SlidingWindowStats entry;
        // Each key gets its entry created once; every later lookup returns that same instance.
        if ((entry = this.pool.get(key)) == null) {
            // I'm ensuring that we always create a put a new entry.
            entry = new SlidingWindowStats();
            // Storing our new entry into the pool.
            this.pool.put(key, entry);
        }
        return entry;
    }
}
