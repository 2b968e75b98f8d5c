/*
 * Static helper that returns whatever set FileUtils.newIntArraySet provides.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> getIntArraySet() {
        return FileUtils.newIntArraySet();
    }
}
