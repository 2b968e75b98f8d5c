package unnamed;

/**
 * Callbacks for the start, end and progress of an indexed item.
 */
public interface ValueListener {
    void onItemStart(int index) ;
    void onItemEnd(int index);
    /**
     * Reports progress for the item at index as a float fraction.
     */
    void onItemProgress(int index,float fraction);
}
