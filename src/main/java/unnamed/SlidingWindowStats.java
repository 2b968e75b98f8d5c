/*
 * Holds an item list, a capacity field fixed at 5, and first and last timestamps that start at
 * zero.
 */
package unnamed;

import java.util.ArrayList;

public final class SlidingWindowStats
{
    public final int capacity;
    public final ArrayList items;
    public long firstTimestamp;
    public long lastTimestamp;
    
    public SlidingWindowStats() {
        this.capacity = 5;
        this.items = new ArrayList();
        this.firstTimestamp = 0L;
        this.lastTimestamp = 0L;
    }
}
