/*
 * A Map over a TreeMap whose get and remove do a threshold lookup instead of an exact match.
 * Walking the keys in the comparator's order, they act on the first key that the query compares at
 * or above. The constructor seeds key 0 with the given value, so a new map starts with one entry.
 * The other methods delegate to the TreeMap, and the key, value and entry sets are its live views.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class FloorMap implements Map {
    /**
     * Key order comes from ItemComparator(24), and both get and remove depend on that order.
     */
    public final TreeMap map = new TreeMap(new ItemComparator(24));

    public FloorMap(Object obj) {
        this.map.put(0, obj);
    }

    @Override // java.util.Map
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // This is the TreeMap's exact lookup, not the threshold lookup that get uses; a key mapped
        // to null reports false.
        return this.map.get(obj) != null;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        // Always false, whatever values the map holds.
        return false;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return this.map.entrySet();
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        // A non-Comparable query and an empty map both give null.
        if (!(obj instanceof Comparable)) {
            return null;
        }
        Comparable comparable = (Comparable) obj;
        TreeMap treeMap = this.map;
        if (treeMap.isEmpty()) {
            return null;
        }
        Iterator it = treeMap.keySet().iterator();
        // The last key is returned without being compared, so any query that passes no earlier key
        // falls through to it. With keys iterated as 10, 5, 0, get(7) skips 10 and returns the
        // value at 5, while get(-3) reaches 0 and returns its value.
        Comparable comparable2 = (Comparable) it.next();
        while (it.hasNext()) {
            if (comparable.compareTo(comparable2) >= 0) {
                return treeMap.get(comparable2);
            }
            comparable2 = (Comparable) it.next();
        }
        return treeMap.get(comparable2);
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Map
    public final Set keySet() {
        return this.map.keySet();
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        // Keys must be Comparable; any other key throws ClassCastException here.
        return this.map.put((Comparable) obj, obj2);
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        this.map.putAll(map);
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        // Same threshold walk as get, but it deletes the matched entry, so with keys 10, 5, 0 a
        // call to remove(7) deletes key 5 and returns its value.
        if (!(obj instanceof Comparable)) {
            return null;
        }
        Comparable comparable = (Comparable) obj;
        TreeMap treeMap = this.map;
        if (treeMap.isEmpty()) {
            return null;
        }
        Iterator it = treeMap.keySet().iterator();
        Comparable comparable2 = (Comparable) it.next();
        while (it.hasNext()) {
            if (comparable.compareTo(comparable2) >= 0) {
                return treeMap.remove(comparable2);
            }
            comparable2 = (Comparable) it.next();
        }
        return treeMap.remove(comparable2);
    }

    @Override // java.util.Map
    public final int size() {
        return this.map.size();
    }

    @Override // java.util.Map
    public final Collection values() {
        return this.map.values();
    }
}
