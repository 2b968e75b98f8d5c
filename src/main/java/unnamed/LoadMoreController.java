package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The "Learn tools" page of the how-to-use screen (the same page as DesignFragment, for the tool
 * entries, blog_type_id 1): toolsListAdapter is its list, recyclerView the list view
 * (ClickDispatcher2 posts the page-append step on it), refresh() loads the first page again
 * (TaggedListener).
 */
public class LoadMoreController extends DesignFragment {
    public LearnToolsAdapter toolsListAdapter;
    public RecyclerView recyclerView;

    @Override
    public int blogTypeId() {
        return 1;
    }

    @Override
    public int searchKind() {
        return 3;
    }

    @Override
    public BlogListAdapter listAdapter() {
        if (this.toolsListAdapter == null) {
            this.toolsListAdapter = new LearnToolsAdapter();
        }
        return this.toolsListAdapter;
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        this.recyclerView = this.contentView;
        super.onViewCreated(view, savedInstanceState);
    }

    /** Loads the first page again. */
    public void refresh() {
        this.currentPage = 0;
        onLoadMore(1, Boolean.FALSE);
    }
}
