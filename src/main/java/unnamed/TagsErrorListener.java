package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

/**
 * SearchFragment's tags call failed (as VolleyErrorListener2 for the search): a 401 with a new
 * token in the cause retries the page; a 400 asks for a guest session first; otherwise the error
 * is shown and a page row (tap to retry) ends the list.
 */
public final class TagsErrorListener implements Response.ErrorListener {
    public final SearchFragment fragment;
    public final Integer page;
    public final Boolean refresh;

    public TagsErrorListener(SearchFragment fragment, Integer page, Boolean refresh) {
        this.fragment = fragment;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SearchFragment f = this.fragment;
        if (!ActivityUtils.isActivityAlive(f.activity) || !f.isAdded()) {
            return;
        }
        if (error instanceof VolleyRequestError) {
            VolleyRequestError requestError = (VolleyRequestError) error;
            int code = MiscUtils.codeOf(requestError);
            if (code == 401) {
                String token = requestError.getErrCause();
                if (token != null && !token.isEmpty()) {
                    AppPreferences.getInstance().setAuthToken(token);
                    f.loadTags(this.page, this.refresh);
                }
                return;
            } else if (code == 400) {
                f.loadTagsFromFallbackApi(0, this.page, this.refresh);
                return;
            }
            SearchFragment.showError(f, f.getString(R.string.error), error.getMessage());
        } else {
            ActivityUtils.logException(error);
            SearchFragment.showError(f, f.getString(R.string.error), f.getString(R.string.err_no_internet_templates));
        }
        SearchFragment.finishTagLoading(f, this.page == null ? 1 : this.page, true);
    }
}
