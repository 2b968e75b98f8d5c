/*
 * Holds slot values in an atomic array that grows when a put lands past its end, so get and put
 * can run from several threads. Readers take one snapshot of the volatile array field and use only
 * that snapshot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ConcurrentSlotList {
    private volatile AtomicReferenceArray<Object> array;
    public ConcurrentSlotList(int capacity) {
        array = new AtomicReferenceArray<Object>(capacity);
    }
    /**
     * Returns the current capacity, not the number of non-null slots.
     */
    public final int size() {
        return array.length();
    }
    public final Object get(int index) {
        AtomicReferenceArray<Object> array = this.array;
        // An index past the current capacity reads as null instead of throwing.
        if (index < array.length()) {
            return array.get(index);
        }
        return null;
    }
    public final void put(int index, Object value) {
        AtomicReferenceArray<Object> oldArray = array;
        int oldCapacity = oldArray.length();
        if (index < oldCapacity) {
            oldArray.set(index, value);
            return;
        }
        // Grows to whichever is larger, index + 1 or double the old capacity: from capacity 4,
        // put(9) grows to 10, while put(5) grows to 8. The old slots are copied before the new
        // array is published.
        int newCapacity = index + 1;
        int doubledCapacity = oldCapacity * 2;
        if (newCapacity < doubledCapacity) {
            newCapacity = doubledCapacity;
        }
        AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<Object>(newCapacity);
        for (int i = 0; i < oldCapacity; i++) {
            newArray.set(i, oldArray.get(i));
        }
        newArray.set(index, value);
        array = newArray;
    }
}
