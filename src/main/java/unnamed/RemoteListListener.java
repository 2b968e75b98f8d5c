package unnamed;

import android.view.View;

import com.android.volley.Response;

/** The sticker page's list answer (CatalogResponse4): its images fill the grid. */
public final class RemoteListListener implements Response.Listener {
    public final StickerListFragment fragment;

    public RemoteListListener(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        StickerListFragment page = this.fragment;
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
        StickerListFragment.updateEmptyState(page);
    }
}
