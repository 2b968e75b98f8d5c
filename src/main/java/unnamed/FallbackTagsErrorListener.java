package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

/**
 * SearchFragment's guest-session call failed: the no-internet message is shown and the list that
 * waited for it (callingApi 0 = tags, 1 = search) ends with a page row (tap to retry).
 */
public final class FallbackTagsErrorListener implements Response.ErrorListener {
    public final SearchFragment fragment;
    public final int callingApi;
    public final int pageNo;

    public FallbackTagsErrorListener(SearchFragment fragment, int callingApi, int pageNo) {
        this.fragment = fragment;
        this.callingApi = callingApi;
        this.pageNo = pageNo;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SearchFragment f = this.fragment;
        if (!ActivityUtils.isActivityAlive(f.activity) || !f.isAdded()) {
            return;
        }
        ActivityUtils.logException(error);
        SearchFragment.showError(f, f.getString(R.string.error), f.getString(R.string.err_no_internet_templates));
        if (this.callingApi == 0) {
            SearchFragment.finishTagLoading(f, this.pageNo, true);
        } else {
            SearchFragment.finishSearchLoading(f, this.pageNo, true);
        }
    }
}
