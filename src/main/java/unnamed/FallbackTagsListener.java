package unnamed;

import com.android.volley.Response;

/**
 * Guest-session answer of SearchFragment (no session token yet): the new token is stored and the
 * call that needed it runs again (callingApi 0 = tags, 1 = search) with the same page and flag.
 * Without a token the loading ends (error view on page 1).
 */
public final class FallbackTagsListener implements Response.Listener<ApiResponse> {
    public final SearchFragment fragment;
    public final int callingApi;
    public final int pageNo;
    public final Boolean isRefresh;

    public FallbackTagsListener(SearchFragment fragment, int callingApi, int pageNo, Boolean isRefresh) {
        this.fragment = fragment;
        this.callingApi = callingApi;
        this.pageNo = pageNo;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResponse(ApiResponse response) {
        SearchFragment f = this.fragment;
        if (!ActivityUtils.isActivityAlive(f.activity) || !f.isAdded()) {
            return;
        }
        String token = response != null && response.getResponse() != null ? response.getResponse().getSessionToken() : null;
        if (token != null && !token.isEmpty()) {
            AppPreferences.getInstance().setAuthToken(token);
            if (this.callingApi == 0) {
                f.loadTags(this.pageNo, this.isRefresh);
            } else {
                f.loadSearchResults(this.pageNo, this.isRefresh);
            }
            return;
        }
        if (this.callingApi == 0) {
            SearchFragment.finishTagLoading(f, this.pageNo, false);
        } else {
            SearchFragment.finishSearchLoading(f, this.pageNo, false);
        }
    }
}
