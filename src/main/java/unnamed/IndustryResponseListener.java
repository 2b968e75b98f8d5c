/*
 * Volley success callback for one page request of the template feed. It always clears the refresh,
 * footer and error indicators, then either drops the page or appends its new templates to the
 * fragment's list and sets the adapter's paging fields. The one-element array is a mutable flag,
 * so setting it here is seen by every holder of the same array.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import com.android.volley.Response;
import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * One page of the For You feed (templates of the chosen industries). It is applied only while the
 * feed is still the one shown (lastSubCategoryId -1); new templates are appended, page 1 plays
 * the list animation once, and paging follows is_next_page.
 */
public final class IndustryResponseListener implements Response.Listener<SampleListResponse> {
    public final CategoryFragment2 fragment;
    public final Integer page;
    /**
     * Element 0 is the only slot used; it stays true once the page-1 animation has run.
     */
    public final boolean[] animationPlayed;

    public IndustryResponseListener(CategoryFragment2 fragment, Integer page, boolean[] animationPlayed) {
        this.fragment = fragment;
        this.page = page;
        this.animationPlayed = animationPlayed;
    }

    @Override
    public final void onResponse(SampleListResponse response) {
        CategoryFragment2 owner = this.fragment;
        // Done before the guard so the indicators go away even when the page is dropped.
        owner.hideRefreshing();
        owner.removeLoadingFooter();
        owner.hideErrorView();
        // A page that arrives after the fragment is gone or the feed has changed is discarded, so
        // it never lands in another list.
        if (!ActivityUtils.isActivityAlive(owner.activity) || !owner.isAdded() || owner.lastSubCategoryId != -1
                || owner.templateAdapter == null || owner.templateList == null) {
            return;
        }
        // A reply without data or paging flag goes to onTemplatesLoaded with true, and nextPage
        // and hasMore stay as they were.
        if (response == null || response.getData() == null || response.getData().getIsNextPage() == null) {
            CategoryFragment2.onTemplatesLoaded(owner, this.page, true);
            return;
        }
        owner.templateAdapter.isLoading = Boolean.FALSE;
        ArrayList received = response.getData().getTemplateList();
        if (received != null && received.size() > 0) {
            ArrayList added = CategoryFragment2.filterNewTemplates(owner, received);
            // The insert start is read before adding; with 20 rows and 8 new templates, rows 20 to
            // 27 are announced.
            int start = owner.templateAdapter.items.size();
            owner.templateList.addAll(added);
            owner.templateAdapter.notifyItemRangeInserted(start, added.size());
            if (this.page.intValue() == 1 && !this.animationPlayed[0] && owner.templateRecycler != null) {
                owner.templateRecycler.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(owner.templateRecycler.getContext(), R.anim.layout_animation_from_bottom));
                owner.templateRecycler.scheduleLayoutAnimation();
                this.animationPlayed[0] = true;
            }
        } else {
            CategoryFragment2.onTemplatesLoaded(owner, this.page, response.getData().getIsNextPage());
        }
        // Unboxing is safe here because null was handled above; page 3 with is_next_page true sets
        // nextPage to 4.
        if (response.getData().getIsNextPage()) {
            owner.templateAdapter.nextPage = this.page.intValue() + 1;
            owner.templateAdapter.hasMore = Boolean.TRUE;
        } else {
            owner.templateAdapter.hasMore = Boolean.FALSE;
        }
    }
}
