/*
 * Size-bounded cache that evicts least recently used entries. Each value is stored with its sizeOf
 * weight, size tracks the total, and put2 trims back to maxSize. Subclasses can override sizeOf
 * and entryRemoved.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruSizeCache {
    public Serializable map;
    public long maxSize;
    public long size;

    public LruSizeCache(long j) {
        // Access order true makes get2 and put2 move a key to the tail, so the head holds the
        // least recently used entry.
        map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = j;
    }

    public synchronized Object get2(Object obj) {
        ObjectIntPair objectIntPair;
        objectIntPair = (ObjectIntPair) ((LinkedHashMap) map).get(obj);
        return objectIntPair != null ? objectIntPair.value : null;
    }

    public int sizeOf(Object obj) {
        return 1;
    }

    public void entryRemoved(Object obj, Object obj2) {
    }

    public synchronized Object put2(Object obj, Object obj2) {
        ObjectIntPair objectIntPair;
        int sizeOf = sizeOf(obj2);
        long j = (long) sizeOf;
        // A value weighing maxSize or more is not stored and is reported through entryRemoved; any
        // earlier mapping for the key stays.
        if (j >= this.maxSize) {
            entryRemoved(obj, obj2);
            return null;
        }
        if (obj2 != null) {
            this.size += j;
        }
        if (obj2 == null) {
            objectIntPair = null;
        } else {
            objectIntPair = new ObjectIntPair(obj2, sizeOf);
        }
        objectIntPair = (ObjectIntPair) ((LinkedHashMap) map).put(obj, objectIntPair);
        if (objectIntPair != null) {
            // Replacing a key subtracts the old weight; entryRemoved fires only when the old value
            // is not equal to the new one.
            this.size -= (long) objectIntPair.index;
            if (!objectIntPair.value.equals(obj2)) {
                entryRemoved(obj, objectIntPair.value);
            }
        }
        trimToSize(this.maxSize);
        return objectIntPair != null ? objectIntPair.value : null;
    }

    public synchronized void trimToSize(long j) {
        // With sizeOf 1 and maxSize 3, putting a, b and c, reading a, then putting d brings size
        // to 4 and removes b.
        while (this.size > j) {
            Iterator it = ((LinkedHashMap) map).entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            ObjectIntPair objectIntPair = (ObjectIntPair) entry.getValue();
            this.size -= (long) objectIntPair.index;
            Object key = entry.getKey();
            it.remove();
            entryRemoved(key, objectIntPair.value);
        }
    }

    public LruSizeCache() {
    }
}
