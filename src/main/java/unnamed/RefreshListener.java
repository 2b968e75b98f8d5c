package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SearchFragment's tag swipe (onRefresh: the tags are loaded again from page 1) and its result
 * cards (AspectRatioListAdapter.thumbnailHelper: a tapped template is logged and opened in the
 * editor; paid ones are checked there). Other screens build this name with a kind (8, 13, 14, 26):
 * those roles are their owners'.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener4 {
    public final SearchFragment fragment;

    public RefreshListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.resetTagList();
    }

    @Override
    public void onItemClick(int position, Object item) {
        try {
            if (item instanceof DesignJson) {
                DesignJson json = (DesignJson) item;
                SearchFragment f = this.fragment;
                f.selectedJsonListObj = json;
                // is_pro is 0 for free templates (isFree == 1) and 1 otherwise.
                int isPro = json.getIsFree() != null && json.getIsFree().intValue() == 1 ? 0 : 1;
                SearchFragment.logTemplateClick(f, json, isPro);
                f.gotoEditScreen();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemClick(int position, int value) {
    }

    @Override
    public void onItemClick(int position, String value) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }
}
