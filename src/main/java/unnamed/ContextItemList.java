/*
 * Holds a mutable list of items along with an Android Context; iterating it walks that list
 * itself, so changes to items show up directly.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContextItemList implements Iterable {
    public final ArrayList items = new ArrayList<>();
    public final Context context;

    public ContextItemList(Context context) {
        this.context = context;
    }

    @Override
    public final Iterator iterator() {
        return items.iterator();
    }
}
