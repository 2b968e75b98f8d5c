package unnamed;

/**
 * A lightweight {@link Runnable} that performs a single list-mutation operation
 * on the owning {@link DesignFragment}. The variant is selected by the
 * {@link #mode} field:
 * <ul>
 *   <li>0 – appends a {@code null} placeholder to the list</li>
 *   <li>1 – removes the last element</li>
 *   <li>any other value – appends the {@code -11} sentinel item unless the
 *       list already ends with a placeholder or sentinel</li>
 * </ul>
 */
public final class ListUpdateTask implements Runnable {

    /** Which list-mutation operation to perform. */
    public final int mode;

    /** Owning fragment that provides access to the list and adapter. */
    public final DesignFragment host;

    public ListUpdateTask(DesignFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            {
                DesignFragment f = host;
                try {
                    // The null placeholder is added at the end, and the adapter is told about that
                    // last index.
                    f.items.add(null);
                    if (f.adapter != null) {
                        f.adapter.notifyItemInserted(f.items.size() - 1);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            }
            case 1:
            {
                DesignFragment f = host;
                try {
                    // An empty list throws here, and the error is caught and printed. After
                    // removal, the new size is the index that was removed.
                    f.items.remove(f.items.size() - 1);
                    if (f.adapter != null) {
                        f.adapter.notifyItemRemoved(f.items.size());
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            }
            default:
            {
                DesignFragment f = host;
                try {
                    // The sentinel is added when the list is empty, or when the last item is not
                    // null and its id is not -11. A trailing placeholder or sentinel blocks it.
                    // Non-null items must be BlogItem.
                    if (f.items.size() == 0
                            || f.items.get(f.items.size() - 1) != null
                            && f.items.get(f.items.size() - 1)
                                    .getBlogId().intValue() != -11) {
                        f.items.add(new BlogItem(Integer.valueOf(-11)));
                        f.adapter.notifyItemInserted(f.items.size() - 1);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            }
        }
    }
}
