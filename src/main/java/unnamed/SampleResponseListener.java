package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * One page of a catalog's templates for SampleImageListFragment. The rows are appended, the
 * adapter's paging follows is_next_page, and an empty first page shows the error view. received[0]
 * tells the caller that templates arrived.
 */
public final class SampleResponseListener implements Response.Listener<SampleListResponse> {
    public final SampleImageListFragment fragment;
    public final String requestJson;
    public final Integer page;
    public final boolean[] received;

    public SampleResponseListener(SampleImageListFragment fragment, String requestJson, Integer page, boolean[] received) {
        this.fragment = fragment;
        this.requestJson = requestJson;
        this.page = page;
        this.received = received;
    }

    @Override
    public final void onResponse(SampleListResponse response) {
        SampleImageListFragment owner = this.fragment;
        if (!ActivityUtils.isActivityValid(owner.activity) || !owner.isAdded() || owner.items == null) {
            return;
        }
        ArrayList<SampleJson> templates = response != null && response.getData() != null ? response.getData().getTemplateList() : null;
        if (templates == null || templates.isEmpty()) {
            SampleImageListFragment.updateListState(owner, this.page == 1 ? 1 : 0, true);
            if (owner.adapter != null) {
                owner.adapter.hasMore = Boolean.FALSE;
            }
            owner.hasMoreItems = false;
            return;
        }
        String prefixUrl = response.getData().getPrefixUrl();
        if (prefixUrl != null && !prefixUrl.isEmpty()) {
            // The prefix becomes the base of resource and font URLs, as for the Templates tab.
            AppPreferences.getInstance().setBaseUrl(prefixUrl);
            ApiUrls.resourceBaseUrl = prefixUrl + "resource/";
            ApiUrls.fontBaseUrl = prefixUrl + "fonts/";
        }
        this.received[0] = true;
        SampleImageListFragment.updateListState(owner, 0, false);
        int start = owner.items.size();
        owner.items.addAll(templates);
        boolean nextPage = Boolean.TRUE.equals(response.getData().getIsNextPage());
        owner.hasMoreItems = nextPage;
        TemplateAdapter adapter = owner.adapter;
        if (adapter != null) {
            adapter.notifyItemRangeInserted(start, templates.size());
            adapter.hasMore = nextPage;
            if (nextPage) {
                adapter.nextPage = this.page + 1;
            }
            adapter.isLoading = Boolean.FALSE;
        }
    }
}
