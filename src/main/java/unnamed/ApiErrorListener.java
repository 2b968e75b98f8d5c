package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failed guest-session request of SampleImageListFragment: the page ends and an empty list shows
 * the error view.
 */
public final class ApiErrorListener implements Response.ErrorListener {
    public final SampleImageListFragment fragment;
    public final int page;

    public ApiErrorListener(SampleImageListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SampleImageListFragment owner = this.fragment;
        if (!ActivityUtils.isActivityValid(owner.activity) || !owner.isAdded()) {
            return;
        }
        SampleImageListFragment.updateListState(owner, 1, true);
    }
}
