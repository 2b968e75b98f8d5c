package unnamed;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * SearchFragment's search answer for one page. The loading and page rows are cleared first; an
 * answer for a query the user has since replaced is dropped. Results already listed are skipped.
 * On page 1 a 200 logs a successful search; a 427 with a message puts that message first (json id
 * -20, shown by the result adapter) and logs a failed search. is_next_page decides whether
 * scrolling asks for page + 1 (adapter.pendingPosition).
 * The answer's rows are templates with the same keys as DesignJson (the result list's type).
 */
public final class SearchResultsListener implements Response.Listener<SearchTemplateResponse> {
    public final SearchFragment fragment;
    public final CatalogQuery request;
    public final String json;
    public final Integer pageNo;
    public final boolean[] isTokenLoad;

    public SearchResultsListener(SearchFragment fragment, CatalogQuery request, String json, Integer pageNo, boolean[] isTokenLoad) {
        this.fragment = fragment;
        this.request = request;
        this.json = json;
        this.pageNo = pageNo;
        this.isTokenLoad = isTokenLoad;
    }

    @Override
    public void onResponse(SearchTemplateResponse response) {
        SearchFragment f = this.fragment;
        f.stopSearchLoading();
        f.removeSearchSentinels();
        SearchFragment.hideSearchErrorView(f);
        if (!ActivityUtils.isActivityAlive(f.activity) || !f.isAdded() || f.searchResultAdapter == null
                || this.request.getSearchCategory() == null || !this.request.getSearchCategory().equals(f.categoryName)) {
            return;
        }
        if (response == null || response.getSearchDataResponse() == null || response.getSearchDataResponse().getIsNextPage() == null
                || response.getCode() == null) {
            return;
        }
        SearchTemplateResponse.SearchData data = response.getSearchDataResponse();
        boolean nextPage = data.getIsNextPage();
        int page = this.pageNo == null ? 1 : this.pageNo;
        AspectRatioListAdapter adapter = f.searchResultAdapter;
        if (data.getResult() == null || data.getResult().size() <= 0) {
            SearchFragment.finishSearchLoading(f, page, nextPage);
        } else {
            adapter.loadingMore = Boolean.FALSE;
            Gson gson = new Gson();
            ArrayList<DesignJson> rows = new ArrayList<>();
            for (SampleJson sample : data.getResult()) {
                if (sample != null) {
                    rows.add(gson.fromJson(gson.toJson(sample), DesignJson.class));
                }
            }
            ArrayList<DesignJson> newRows = SearchFragment.filterNewTemplates(f, rows);
            if (page == 1 && newRows.size() == 0) {
                SearchFragment.finishSearchLoading(f, page, nextPage);
            } else {
                int start = f.sampleJsonList.size();
                if (page == 1) {
                    if (response.getCode() == 200) {
                        SearchFragment.logSearchEvent(f, f.categoryName, "success");
                    }
                    if (response.getCode() == 427 && response.getMessage() != null && !response.getMessage().isEmpty()) {
                        SearchFragment.logSearchEvent(f, f.categoryName, "failed");
                        f.sampleJsonList.add(new DesignJson(Integer.valueOf(-20), response.getMessage()));
                    }
                }
                f.sampleJsonList.addAll(newRows);
                adapter.notifyItemRangeInserted(start, f.sampleJsonList.size() - start);
                if (page == 1) {
                    SearchFragment.animateSearchResults(f);
                }
            }
        }
        if (nextPage) {
            adapter.pendingPosition = page + 1;
            adapter.showLoadingItem = Boolean.TRUE;
        } else {
            adapter.showLoadingItem = Boolean.FALSE;
        }
    }
}
