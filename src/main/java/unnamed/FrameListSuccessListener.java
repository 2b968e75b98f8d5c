package unnamed;

import android.view.View;

import com.android.volley.Response;

/** A frame catalog page's frames (CatalogResponse4): they fill the grid. */
public final class FrameListSuccessListener implements Response.Listener {
    public final FrameListFragment3 fragment;

    public FrameListSuccessListener(FrameListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        FrameListFragment3 page = this.fragment;
        if (page.progressIndicator != null) {
            page.progressIndicator.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isActivityValid(page.activity) || !page.isAdded()) {
            return;
        }
        CatalogResponse4 answer = (CatalogResponse4) response;
        page.frameItems.clear();
        if (answer != null && answer.getResponse() != null && answer.getResponse().getImageList() != null) {
            page.frameItems.addAll(answer.getResponse().getImageList());
        }
        if (page.frameAdapter != null) {
            page.frameAdapter.notifyDataSetChanged();
        }
        FrameListFragment3.updateEmptyView(page);
    }
}
