/*
 * Wraps a hash set so that two wrappers are equal, and hash alike, exactly when their item sets
 * are equal.
 */
package unnamed;

import java.util.HashSet;

public final class ItemSet {
    public final HashSet items = new HashSet<>();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, not just instanceof, before comparing contents.
        if (obj != null && ItemSet.class == obj.getClass()) {
            ItemSet itemSet = (ItemSet) obj;
            return this.items.equals(itemSet.items);
        }
        return false;
    }
    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
