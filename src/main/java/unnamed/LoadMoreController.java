package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A paged list whose "load more" work is posted on its RecyclerView (ClickDispatcher2 page-append role).
 */
public abstract class LoadMoreController {
    public RecyclerView recyclerView;

    /** Loads the page again (TaggedListener.refreshContent). */
    public abstract void refresh();
}
