/*
 * Refills the frame screen's catalog list from a catalog-list response and rebuilds its tabs. The
 * spinner is hidden before anything else, so it stops even when the screen is gone and the
 * response is dropped.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

/** The frame screen's catalog list (CategorySyncResponse): one tab per frame catalog. */
public final class FrameSyncResponseListener implements Response.Listener {
    public final FrameListFragment fragment;

    public FrameSyncResponseListener(FrameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        FrameListFragment screen = this.fragment;
        if (screen.progressIndicator != null) {
            screen.progressIndicator.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isActivityValid(screen.activity) || !screen.isAdded() || screen.catalogs == null) {
            return;
        }
        CategorySyncResponse answer = (CategorySyncResponse) response;
        // Cleared first, so a response without data leaves an empty list. In that case the empty
        // view replaces the error view.
        screen.catalogs.clear();
        if (answer != null && answer.getData() != null && answer.getData().getCategoryList() != null) {
            screen.catalogs.addAll(answer.getData().getCategoryList());
        }
        FrameListFragment.showErrorView(screen);
        if (screen.emptyView != null && screen.catalogs.isEmpty()) {
            screen.emptyView.setVisibility(View.VISIBLE);
            screen.errorView.setVisibility(View.GONE);
        }
        FrameListFragment.reloadTabs(screen);
    }
}
