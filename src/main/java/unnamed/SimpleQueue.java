/*
 * Minimal queue contract of offer, poll, isEmpty and clear, over untyped elements.
 */
package unnamed;

public interface SimpleQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object obj);

    Object poll();
}
