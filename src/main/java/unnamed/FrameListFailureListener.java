package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A frame catalog page's request failed: 401 gives a fresh token (stored, then the page is asked
 * again), 400 means log in again (guest login, then the page); otherwise the error view shows.
 */
public final class FrameListFailureListener implements Response.ErrorListener {
    public final FrameListFragment3 fragment;

    public FrameListFailureListener(FrameListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FrameListFragment3 page = this.fragment;
        if (page.progressIndicator != null) {
            page.progressIndicator.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isActivityValid(page.activity) || !page.isAdded()) {
            return;
        }
        if (error instanceof VolleyRequestError) {
            VolleyRequestError requestError = (VolleyRequestError) error;
            Integer code = requestError.getCode();
            if (code != null && code == 401 && requestError.getErrCause() != null && !requestError.getErrCause().isEmpty()) {
                AppPreferences.getInstance().setSessionToken(requestError.getErrCause());
                page.requestFrameList();
                return;
            }
            if (code != null && code == 400) {
                page.requestCatalogList();
                return;
            }
        }
        new FragmentErrorListener8(page).onErrorResponse(error);
    }
}
