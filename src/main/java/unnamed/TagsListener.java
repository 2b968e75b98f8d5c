package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * SearchFragment's answer to a tags page: the loading and page rows are cleared, tags not yet
 * listed are appended, and is_next_page decides whether scrolling asks for the next page
 * (tagAdapter.hasHeader). An empty page ends the loading (error view on page 1).
 */
public final class TagsListener implements Response.Listener<TagsResponse> {
    public final SearchFragment fragment;
    public final Integer page;

    public TagsListener(SearchFragment fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(TagsResponse response) {
        SearchFragment f = this.fragment;
        if (!ActivityUtils.isActivityAlive(f.activity) || !f.isAdded() || f.tagAdapter == null) {
            return;
        }
        f.stopTagLoading();
        f.removeTagSentinels();
        SearchFragment.hideTagErrorView(f);
        int pageNo = this.page == null ? 1 : this.page;
        if (response == null || response.getData() == null) {
            SearchFragment.finishTagLoading(f, pageNo, true);
            return;
        }
        boolean nextPage = Boolean.TRUE.equals(response.getData().getIsNextPage());
        ArrayList<TagModel> tags = response.getData().getTagList();
        f.tagAdapter.loading = Boolean.FALSE;
        if (tags == null || tags.size() == 0) {
            SearchFragment.finishTagLoading(f, pageNo, nextPage);
        } else {
            ArrayList<TagModel> newTags = SearchFragment.filterNewTags(f, tags);
            if (newTags.size() == 0 && pageNo == 1) {
                SearchFragment.finishTagLoading(f, pageNo, nextPage);
            } else {
                int start = f.tagList.size();
                f.tagList.addAll(newTags);
                f.tagAdapter.notifyItemRangeInserted(start, f.tagList.size() - start);
            }
        }
        f.tagAdapter.hasHeader = nextPage;
    }
}
