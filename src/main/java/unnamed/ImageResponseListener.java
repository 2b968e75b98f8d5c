package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;
import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * Appends the images of one catalog response to the fragment's list, skipping ids already shown,
 * then refreshes the empty and error state.
 */
public final class ImageResponseListener implements Response.Listener {

    public final FrameListFragment2 fragment;

    public ImageResponseListener(FrameListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse4 response = (CatalogResponse4) obj;
        FrameListFragment2 frag = this.fragment;
        // It is hidden before the validity checks, so the progress text goes away
        // even when the fragment is no longer added.
        frag.progressText.setVisibility(View.GONE);
        if (ActivityUtils.isActivityValid(frag.activity)) {
            if (!frag.isAdded()) {
                return;
            }
            ArrayList items = frag.items;
            if (response.getResponse() != null && response.getResponse().getImageList() != null && response.getResponse().getImageList().size() > 0) {
                ArrayList imageList = response.getResponse().getImageList();
                // This is a snapshot taken before the loop, so each id is only checked against
                // earlier items. An id repeated within this one response is added each time.
                ArrayList existingItems = new ArrayList();
                existingItems.addAll(items);
                int newItemsCount = 0;
                for (Object item : imageList) {
                    // setIsFree gets 1 when the id is among the cached ids, otherwise 0.
                    int cacheStatus = FrameListFragment2.isInCachedIds(String.valueOf(((ImageItem) item).getImgId())) ? 1 : 0;
                    ImageItem imgItem = (ImageItem) item;
                    imgItem.setIsFree(cacheStatus);

                    boolean isDuplicate = false;
                    int imgId = imgItem.getImgId();
                    for (Object existing : existingItems) {
                        if (existing != null && ((ImageItem) existing).getImgId() == imgId) {
                            isDuplicate = true;
                        }
                    }
                    if (!isDuplicate) {
                        items.add(item);
                        newItemsCount += 1;
                    }
                }
                // The layout animation is replayed only when at least one new item was added.
                if (newItemsCount > 0) {
                    int adapterSize = frag.adapter.items.size();
                    frag.adapter.notifyItemInserted(adapterSize);

                    View recyclerView = frag.recyclerView;
                    if (recyclerView != null) {
                        LayoutAnimationController lac = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_from_bottom);
                        frag.recyclerView.setLayoutAnimation(lac);
                        frag.recyclerView.scheduleLayoutAnimation();
                    }
                }
            }
            // The empty state is refreshed in both cases. The error state is refreshed only when
            // there are items.
            if (items.size() > 0) {
                FrameListFragment2.updateErrorState(frag);
                FrameListFragment2.updateEmptyState(frag);
            } else if (items.size() == 0) {
                FrameListFragment2.updateEmptyState(frag);
            }
        }
    }
}
