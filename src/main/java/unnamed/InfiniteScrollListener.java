package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging scroll listener of a list adapter. When fewer than threshold rows are left below the
 * last visible one, the adapter's owner is asked for more (from the current item count); the
 * scroll-to-top button shows once the list has scrolled past its first rows. The threshold is the
 * one the adapter passes (5 for drafts).
 */
public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final Object adapter;
    public final LinearLayoutManager layoutManager;
    public final int threshold;

    public InfiniteScrollListener(Object adapter, LinearLayoutManager layoutManager, int threshold) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.threshold = threshold;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // SearchFragment's tag list (TagListAdapter: lastTagId = last page asked for,
        // hasHeader = more pages may follow, loading = a page is on its way).
        if (this.adapter instanceof TagListAdapter) {
            TagListAdapter tagAdapter = (TagListAdapter) this.adapter;
            int tagTotal = this.layoutManager.getItemCount();
            int tagLast = this.layoutManager.findLastVisibleItemPosition();
            if (dy > 0 && tagAdapter.tagViewHolder != null && !Boolean.TRUE.equals(tagAdapter.loading)
                    && Boolean.TRUE.equals(tagAdapter.hasHeader) && tagTotal <= tagLast + this.threshold) {
                tagAdapter.loading = Boolean.TRUE;
                tagAdapter.lastTagId = tagAdapter.lastTagId == null ? 2 : tagAdapter.lastTagId + 1;
                tagAdapter.tagViewHolder.onLoadMoreTag(tagAdapter.lastTagId, Boolean.TRUE);
            }
            return;
        }
        // SearchFragment's results (AspectRatioListAdapter: pendingPosition = next page,
        // showLoadingItem = more pages may follow, loadingMore = a page is on its way; the owner set
        // as aspectRatioHelper loads pages; itemClickHelper shows the back-to-top button).
        if (this.adapter instanceof AspectRatioListAdapter) {
            AspectRatioListAdapter resultAdapter = (AspectRatioListAdapter) this.adapter;
            if (resultAdapter.itemClickHelper != null) {
                resultAdapter.itemClickHelper.setBottomButtonVisible(this.layoutManager.findFirstVisibleItemPosition() > this.threshold);
            }
            int resultTotal = this.layoutManager.getItemCount();
            int resultLast = this.layoutManager.findLastVisibleItemPosition();
            if (dy > 0 && resultAdapter.aspectRatioHelper instanceof OnLoadMoreListener && !Boolean.TRUE.equals(resultAdapter.loadingMore)
                    && Boolean.TRUE.equals(resultAdapter.showLoadingItem) && resultTotal <= resultLast + this.threshold) {
                resultAdapter.loadingMore = Boolean.TRUE;
                ((OnLoadMoreListener) resultAdapter.aspectRatioHelper).onLoadMore(Math.max(1, resultAdapter.pendingPosition), Boolean.TRUE);
            }
            return;
        }
        if (!(this.adapter instanceof DraftCardAdapter)) {
            return;
        }
        DraftCardAdapter draftAdapter = (DraftCardAdapter) this.adapter;
        AdTracker tracker = draftAdapter.adTracker;
        if (tracker == null) {
            return;
        }
        int first = this.layoutManager.findFirstVisibleItemPosition();
        tracker.setBottomButtonVisible(first > this.threshold);
        int total = this.layoutManager.getItemCount();
        int last = this.layoutManager.findLastVisibleItemPosition();
        if (dy > 0 && !draftAdapter.isLoading && draftAdapter.hasMore && total <= last + this.threshold) {
            tracker.onPositionChanged(draftAdapter.items.size());
        }
    }
}
