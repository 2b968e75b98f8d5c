// Stand-in for kotlin.collections' Iterable.toSet() as the preferences serializer calls it (the
// stdlib function is an inline/extension not callable by this name): a set keeping iteration order.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static Set toSet(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }
}
