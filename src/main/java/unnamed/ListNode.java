/*
 * Node base for a lock-free doubly linked list whose neighbour links are read and written through
 * atomic field updaters. A CLOSED marker in the next link ends the list and reads as null through
 * getNext. remove splices a node out by joining its nearest neighbours that are not removed, and
 * subclasses decide what removed means through isRremoved.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ListNode {

    /**
     * The updaters find the private fields by name, so renaming _next or _prev makes class loading
     * fail.
     */
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_prev");
    private volatile Object _next;
    private volatile Object _prev;
    private static final Object CLOSED = new kotlinx.coroutines.internal.Symbol("CLOSED");

    public ListNode(ListNode prev) {
        this._prev = prev;
    }

    public final void unlinkPrev() {
        // lazySet clears the back link with an ordered write that other threads may see later.
        PREV_UPDATER.lazySet(this, null);
    }

    public final ListNode getNext() {
        Object obj = NEXT_UPDATER.get(this);
        // CLOSED marks the end of the list; callers see it as null.
        if (obj == CLOSED) return null;
        return (ListNode) obj;
    }

    public abstract boolean isRremoved();

    // Links the nearest live neighbours around this node, retrying while they are removed concurrently.
    public final void remove() {
        // The last node, whose next is null or CLOSED, is not removed this way.
        if (getNext() == null) return;
        retry:
        while (true) {
            ListNode prev = (ListNode) PREV_UPDATER.get(this);
            while (prev != null && prev.isRremoved()) prev = (ListNode) ListNode.PREV_UPDATER.get(prev);
            ListNode next = getNext();
            // Walks forward past removed nodes but stops at the last one even if it is removed.
            while (next.isRremoved()) {
                ListNode following = next.getNext();
                if (following == null) {
                    break;
                }
                next = following;
            }
            while (true) {
                Object currentPrev = ListNode.PREV_UPDATER.get(next);
                // A next whose back link is already null keeps it null instead of being
                // reattached.
                ListNode newPrev = currentPrev == null ? null : prev;
                if (ListNode.PREV_UPDATER.compareAndSet(next, currentPrev, newPrev)) {
                    if (prev != null) {
                        ListNode.NEXT_UPDATER.set(prev, next);
                    }
                    if ((next.isRremoved() && next.getNext() != null) || (prev != null && prev.isRremoved())) {
                        continue retry;
                    } else {
                        return;
                    }
                }
            }
        }
    }
}
