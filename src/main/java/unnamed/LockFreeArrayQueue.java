/*
 * One ring-buffer segment of a lock-free queue, with head, tail and flags packed into a single
 * long that every operation changes by compare-and-set. Producers claim a tail index by CAS and
 * then store into the slot, while consumers advance head by CAS and then clear the slot. Once a
 * segment is frozen, allocateNext copies its live range into a segment of double capacity linked
 * through _next. A Placeholder marks each slot whose writer has not stored yet, and that writer
 * later puts its element into the copy. removeFirstOrNull on a frozen segment returns
 * REMOVE_FROZEN, and after closeForWrite adds return 2.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore.Placeholder;
import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// State layout: head in bits 0-29, tail in bits 30-59, frozen flag in bit 60, closed flag in bit 61.
public final class LockFreeArrayQueue {

    /**
     * Atomic access to _next, the successor segment that allocateNext publishes once.
     */
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeArrayQueue.class, Object.class, "_next");
    public static final AtomicLongFieldUpdater stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeArrayQueue.class, "_state");
    /**
     * Returned by removeFirstOrNull when this segment is frozen, telling the caller to move to the
     * successor.
     */
    public static final Symbol removeFrozen = new Symbol("REMOVE_FROZEN");
    private volatile Object _next;
    private volatile long _state;
    public final int capacity;
    public final boolean isSingleThread;
    /**
     * Capacity must be a power of two: for 8, mask 7 and 8 & 7 = 0 pass, while for 6, mask 5 and 6
     * & 5 = 4 fail. The mask must also fit in 30 bits, like head and tail.
     */
    public final int mask;
    public final AtomicReferenceArray array;

    public LockFreeArrayQueue(int initialCapacity, boolean isSingleThread) {
        this.capacity = initialCapacity;
        this.isSingleThread = isSingleThread;
        this.mask = initialCapacity - 1;
        this.array = new AtomicReferenceArray(initialCapacity);
        // Same limit as the 30-bit head and tail fields.
        if (this.mask > 1073741823) {
            throw new IllegalStateException("Check failed.");
        }
        if ((initialCapacity & this.mask) != 0) {
            throw new IllegalStateException("Check failed.");
        }
    }

    // Returns 0 when added, 1 when the queue is frozen or full, 2 when closed.
    public final int tryAddLast(Object element) {
        // Each pass reads the state again, so a lost CAS or a spin below simply retries.
        while (true) {
            long state = stateUpdater.get(this);
            // Either flag stops adding; closed wins over frozen when both are set.
            if ((0x3000000000000000L & state) != 0L) {
                return (0x2000000000000000L & state) != 0L ? 2 : 1;
            }
            int head = (int) (0x3fffffffL & state);
            int tail = (int) ((0xfffffffc0000000L & state) >> 30);
            int mask = this.mask;
            // Full when tail + 2 meets head. With capacity 8 and head 0, tail 6 gives (6 + 2) & 7
            // = 0, so a segment holds at most capacity − 2 elements.
            if ((tail + 2 & mask) == (head & mask)) {
                return 1;
            }
            AtomicReferenceArray array = this.array;
            // In multi-thread mode a non-null slot at tail has been passed by a consumer that has
            // not cleared it yet. Large segments (1024 or more) at most half full spin until it
            // clears; otherwise the add reports full.
            if (!isSingleThread && array.get(tail & mask) != null) {
                int cap = this.capacity;
                if (cap >= 1024 && (tail - head & 0x3fffffff) <= cap >> 1) {
                    continue;
                }
                return 1;
            }
            // Keeps the four flag bits and head, and replaces tail with tail + 1 wrapped to 30
            // bits.
            long update = 0xf00000003fffffffL & state | (long) (tail + 1 & 0x3fffffff) << 30;
            if (stateUpdater.compareAndSet(this, state, update)) {
                // The store follows the claim, so a consumer can briefly see this slot as null.
                array.set(tail & mask, element);
                LockFreeArrayQueue self = this;
                // If the segment froze meanwhile, the copy may hold this tail's Placeholder. The
                // element replaces it in each successor until one no longer holds that
                // Placeholder.
                while ((stateUpdater.get(self) & 0x1000000000000000L) != 0L) {
                    self = self.allocateNext();
                    AtomicReferenceArray currentArray = self.array;
                    int index = self.mask & tail;
                    Object stored = currentArray.get(index);
                    if (stored instanceof Placeholder && ((Placeholder) stored).index == tail) {
                        currentArray.set(index, element);
                    } else {
                        self = null;
                    }
                    if (self == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    /**
     * Returns true when it sets the closed flag or finds it already set, and false if the segment
     * was frozen first.
     */
    public final boolean closeForWrite() {
        long state;
        do {
            state = stateUpdater.get(this);
            if ((state & 0x2000000000000000L) != 0L) {
                return true;
            }
            if ((state & 0x1000000000000000L) != 0L) {
                return false;
            }
        } while (!stateUpdater.compareAndSet(this, state, 0x2000000000000000L | state));
        return true;
    }

    /**
     * First sets the frozen flag (a no-op if already set), then returns the published successor or
     * builds one from the frozen state.
     */
    public final LockFreeArrayQueue allocateNext() {
        long state;
        while (true) {
            state = stateUpdater.get(this);
            boolean frozen = (state & 0x1000000000000000L) != 0L;
            if (frozen) break;
            long update = state | 0x1000000000000000L;
            if (stateUpdater.compareAndSet(this, state, update)) {
                state = update;
                break;
            }
        }
        while (true) {
            LockFreeArrayQueue nextValue = (LockFreeArrayQueue) nextUpdater.get(this);
            if (nextValue != null) {
                return nextValue;
            }
            LockFreeArrayQueue next = new LockFreeArrayQueue(capacity * 2, isSingleThread);
            int head = (int) (0x3fffffffL & state);
            int tail = (int) ((0xfffffffc0000000L & state) >> 30);
            // Copies every index from head up to tail. A null slot was claimed but not yet
            // written, so it gets a Placeholder with that index for the late writer to find.
            while ((head & mask) != (mask & tail)) {
                Object element = array.get(head & mask);
                if (element == null) {
                    element = new Placeholder(head);
                }
                next.array.set(next.mask & head, element);
                head++;
            }
            // The successor starts with the same head, tail and closed flag, with the frozen flag
            // cleared.
            stateUpdater.set(next, 0xefffffffffffffffL & state);
            // Only one copy is published. When the CAS loses to another thread, the outer loop
            // returns the winner's segment and this copy is dropped.
            while (!nextUpdater.compareAndSet(this, null, next)) {
                if (nextUpdater.get(this) != null) {
                    break;
                }
            }
        }
    }

    /**
     * Returns an element, null when empty or when the head slot holds nothing usable yet, or
     * REMOVE_FROZEN.
     */
    public final Object removeFirstOrNull() {
        while (true) {
            long state = stateUpdater.get(this);
            if ((state & 0x1000000000000000L) != 0L) {
                return removeFrozen;
            }
            int head = (int) (state & 0x3fffffffL);
            int mask = this.mask;
            int index = head & mask;
            if (((int) ((0xfffffffc0000000L & state) >> 30) & mask) == index) {
                return null;
            }
            AtomicReferenceArray currentArray = array;
            Object value = currentArray.get(index);
            // A null slot was claimed but not yet written: single-thread mode reports empty, the
            // other mode spins.
            if (value == null) {
                if (isSingleThread) return null;
                continue;
            }
            // The head slot's writer has not yet stored into this copied segment, so it is treated
            // as empty.
            if (value instanceof Placeholder) {
                return null;
            }
            head++;
            long newHead = head & 0x3fffffff;
            // Head moves first, then the slot is cleared so producers can reuse it.
            if (stateUpdater.compareAndSet(this, state, state & ~0x3fffffffL | newHead)) {
                currentArray.set(index, null);
                return value;
            }
            // In single-thread mode the element already read is still returned. The head advance
            // is applied again, to this segment if it is not frozen, or else to each frozen
            // segment's successor, before the value comes back.
            if (isSingleThread) {
                LockFreeArrayQueue self = this;
                while (true) {
                    long selfState = stateUpdater.get(self);
                    int h = (int) (selfState & 0x3fffffffL);
                    if ((selfState & 0x1000000000000000L) != 0L) {
                        self = self.allocateNext();
                    } else {
                        if (!stateUpdater.compareAndSet(self, selfState, selfState & ~0x3fffffffL | newHead)) {
                            continue;
                        }
                        self.array.set(self.mask & h, null);
                        self = null;
                    }
                    if (self == null) {
                        return value;
                    }
                }
            }
        }
    }
}
