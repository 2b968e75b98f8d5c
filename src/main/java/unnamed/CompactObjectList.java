/*
 * Growable object list stored in an array that may have spare slots at its end, with size counting
 * the slots in use. Every mutator calls ensureIsMutable first and bumps modCount afterwards. The
 * shared EMPTY instance is frozen by clearing isMutable, and mutableCopyWithCapacity returns a new
 * list backed by a new array.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * Array-backed object list that checks its mutability before each change.
 */
public final class CompactObjectList extends BaseMutableList implements RandomAccess {
    /**
     * Slots from size onward are spare capacity; when the array fills it is replaced by a larger
     * one.
     */
    public Object[] elements;
    public int size;

    public CompactObjectList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final boolean add(Object element) {
        ensureIsMutable();

        int i = size;
        Object[] objArr = elements;
        if (i == objArr.length) {
            // Grows by half plus one, so a full array of 4 becomes 7, and a zero-length array
            // becomes 1 instead of staying empty.
            elements = Arrays.copyOf(objArr, i * 3 / 2 + 1);
        }
        elements[size++] = element;
        modCount++;
        return true;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(CacheManager.buildMessage(index, "Index:", ", Size:").append(size).toString());
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public final MutableListMarker mutableCopyWithCapacity(int capacity) {
        // The copy must hold at least the current elements, so asking for capacity 3 on a
        // 5-element list is rejected.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        Object[] dest = Arrays.copyOf(elements, capacity);
        return new CompactObjectList(dest, size);
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = size;
        // Removing the last element needs no shift; otherwise the tail moves one slot to the left.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        size--;
        modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object element) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object oldValue = objArr[i];
        objArr[i] = element;
        modCount++;
        return oldValue;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final void add(int i, Object t) {
        ensureIsMutable();
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(CacheManager.buildMessage(i, "Index:", ", Size:").append(size).toString());
        }

        Object[] objArr = elements;
        // With spare room the tail shifts right in place; when full, a larger array is built and
        // the elements before and after the index are copied around the gap.
        if (size < objArr.length) {
            System.arraycopy(objArr, i, objArr, i + 1, size - i);
        } else {
            Object[] objArr2 = new Object[CacheManager.scaledSize(size, 3, 2, 1)];
            System.arraycopy(objArr, 0, objArr2, 0, i);
            System.arraycopy(elements, i, objArr2, i + 1, size - i);
            elements = objArr2;
        }
        elements[i] = t;
        size++;
        modCount++;
    }

    static {
        // The shared empty list is frozen at once, so any mutator called on it reaches
        // ensureIsMutable with isMutable false.
        CompactObjectList emptyList = new CompactObjectList(new Object[0], 0);
        EMPTY = emptyList;
        emptyList.isMutable = false;
    }

    public static final CompactObjectList EMPTY;
}
