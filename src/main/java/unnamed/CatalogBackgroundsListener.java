package unnamed;

import android.view.View;

import com.android.volley.Response;

/** A background page's images (CatalogResponse4) fill its grid. */
public final class CatalogBackgroundsListener implements Response.Listener {
    public final BackgroundListFragment2 fragment;

    public CatalogBackgroundsListener(BackgroundListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        BackgroundListFragment2 page = this.fragment;
        if (page.progressIndicator != null) {
            page.progressIndicator.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isActivityValid(page.hostActivity3) || !page.isAdded()) {
            return;
        }
        CatalogResponse4 answer = (CatalogResponse4) response;
        page.items.clear();
        if (answer != null && answer.getResponse() != null && answer.getResponse().getImageList() != null) {
            page.items.addAll(answer.getResponse().getImageList());
        }
        if (page.adapter != null) {
            page.adapter.notifyDataSetChanged();
        }
        BackgroundListFragment2.showEmptyState(page);
    }
}
