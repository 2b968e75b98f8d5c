/*
 * Iterates a LazyList by replaying items already in its shared cache and pulling new ones from the
 * source only past the cache's end, so every pulled item is kept for later iterators.
 */
package unnamed;

import java.util.Iterator;

public final class LazyListIterator implements Iterator {
    public final LazyList lazyList;
    public int index;

    public LazyListIterator(LazyList lazyList) {
        this.lazyList = lazyList;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        int i = this.index;
        LazyList list = this.lazyList;
        return i < list.cache.size() || list.source.hasNext();
    }

    @Override
    public final Object next() {
        int i = this.index;
        LazyList list = this.lazyList;
        if (i < list.cache.size()) {
            return list.cache.get(this.index++);
        }
        // The pulled item is appended, and the recursive call then returns it from the cache.
        list.cache.add(list.source.next());
        return next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
