/*
 * Adapts one backing container to a single set of collection operations, chosen by kind: 0 means
 * an IndexedArrayMap and any other value means an OrderedList. For the list kind, getMap and
 * colSetValue throw UnsupportedOperationException, and colPut adds the key and ignores the value.
 * toArray is built on colSize and colGet. The two static helpers handle set equality and key
 * retention for any Set or Map.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapCollectionsHelper {
    public MapSetView entrySetView;
    public MapSetView keySetView;
    public MapValuesView valuesView;

    public final int kind;
    public final Object collection;

    public MapCollectionsHelper(Object collection, int kind) {
        this.kind = kind;
        this.collection = collection;
    }


    /**
     * Two sets are equal when their sizes match and one contains all of the other; a
     * NullPointerException or ClassCastException from containsAll counts as unequal instead of
     * escaping.
     */
    public static boolean equalsSet(Set set, Object o) {
        if (set == o)
            return true;
        if (!(o instanceof Set))
            return false;
        Set set2 = (Set) o;
        try {
            return set.size() == set2.size() && set.containsAll(set2);
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    /**
     * Removes keys through the key-set iterator, so that iterator must support remove. Returns
     * true only when a key was dropped: keys {a,b,c} retained against {a} leave {a} and return
     * true.
     */
    public static boolean retainAllKeys(Map map, Collection collection) {
        int size = map.size();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next()))
                it.remove();
        }
        return size != map.size();
    }

    public final void clear2() {
        switch (kind) {
            case 0:
                ((IndexedArrayMap) collection).clear();
                return;
            default:
                ((OrderedList) collection).clear();
                return;
        }
    }

    /**
     * For the map, offset picks the slot within a key/value pair, so index 3 with offset 1 reads
     * array[7]; for the list, offset is ignored.
     */
    public final Object colGet(int index, int offset) {
        switch (kind) {
            case 0:
                // keys and values are interleaved in the map's backing array
                return ((IndexedArrayMap) collection).array[(index << 1) + offset];
            default:
                return ((OrderedList) collection).array[index];
        }
    }

    public final Map getMap() {
        switch (kind) {
            case 0:
                return (IndexedArrayMap) collection;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    public final int colSize() {
        switch (kind) {
            case 0:
                return ((IndexedArrayMap) collection).size;
            default:
                return ((OrderedList) collection).size;
        }
    }

    public final int colIndexOfKey(Object key) {
        switch (kind) {
            case 0:
                return ((IndexedArrayMap) collection).indexOfKey(key);
            default:
                return ((OrderedList) collection).indexOf(key);
        }
    }

    public final int colIndexOfValue(Object value) {
        switch (kind) {
            case 0:
                return ((IndexedArrayMap) collection).indexOfValue(value);
            default:
                // A list has no separate values, so a value lookup is the same indexOf search as a
                // key lookup.
                return ((OrderedList) collection).indexOf(value);
        }
    }

    public final void colPut(Object key, Object value) {
        switch (kind) {
            case 0:
                ((IndexedArrayMap) collection).put(key, value);
                return;
            default:
                ((OrderedList) collection).add(key);
                return;
        }
    }

    public final void colRemoveAt(int index) {
        switch (kind) {
            case 0:
                ((IndexedArrayMap) collection).removeAt(index);
                return;
            default:
                ((OrderedList) collection).removeAt(index);
                return;
        }
    }

    public final Object colSetValue(int index, Object value) {
        switch (kind) {
            case 0:
                return ((IndexedArrayMap) collection).setValueAt(index, value);
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    public final Object[] toArray(Object[] array, int offset) {
        int colSize = this.colSize();
        // Follows the Collection.toArray(T[]) rule: an array that is too small is replaced by a
        // new one of the same component type, exactly colSize long.
        if (array.length < colSize) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), colSize);
        }
        for (int i = 0; i < colSize; ++i) {
            array[i] = this.colGet(i, offset);
        }
        // A larger array gets a null right after the last element; for example, length 5 with 3
        // elements sets array[3] to null and leaves array[4] as it was.
        if (array.length > colSize) {
            array[colSize] = null;
        }
        return array;
    }
}
