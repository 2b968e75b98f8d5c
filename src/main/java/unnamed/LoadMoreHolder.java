package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Paging of the Templates tab: asks the fragment for the next page (posted to the list, as the
 * list's own callbacks must not change it), shows the scroll-to-top button, and reloads page 1 on
 * pull-to-refresh.
 */
public final class LoadMoreHolder implements AdTracker, SwipeRefreshLayout.OnRefreshListener {
    public final CategoryFragment2 fragment;

    public LoadMoreHolder(CategoryFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositionChanged(final int page) {
        final CategoryFragment2 owner = this.fragment;
        if (owner.templateRecycler == null) {
            return;
        }
        owner.templateRecycler.post(new Runnable() {
            @Override
            public void run() {
                owner.onLoadMore(page, Boolean.TRUE);
            }
        });
    }

    @Override
    public final void setBottomButtonVisible(boolean visible) {
        if (this.fragment.btnBottomTop != null) {
            this.fragment.btnBottomTop.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    public final void onRefresh() {
        this.fragment.reloadTemplates();
    }
}
