package unnamed;

import android.view.View;

import com.android.volley.Response;

/** BackgroundListFragment's catalog answer: its images become the pattern grid. */
public final class BackgroundSuccessListener implements Response.Listener {
    public final BackgroundListFragment fragment;

    public BackgroundSuccessListener(BackgroundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        BackgroundListFragment page = this.fragment;
        if (page.progressIndicator != null) {
            page.progressIndicator.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isActivityValid(page.activity) || !page.isAdded()) {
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
        BackgroundListFragment.updateListVisibility(page);
    }
}
