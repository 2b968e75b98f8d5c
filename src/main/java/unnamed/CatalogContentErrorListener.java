package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * FrameListFragment2's catalog request failed: a 401 answer carries a new session token (stored,
 * list asked again), a 400 one asks for a guest token first; anything else shows the error view.
 */
public final class CatalogContentErrorListener implements Response.ErrorListener {
    public final FrameListFragment2 fragment;

    public CatalogContentErrorListener(FrameListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FrameListFragment2 page = this.fragment;
        if (page.progressText != null) {
            page.progressText.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isActivityValid(page.activity) || !page.isAdded()) {
            return;
        }
        if (error instanceof VolleyRequestError) {
            VolleyRequestError requestError = (VolleyRequestError) error;
            Integer code = requestError.getCode();
            if (code != null && code == 401 && requestError.getErrCause() != null && !requestError.getErrCause().isEmpty()) {
                AppPreferences.getInstance().setSessionToken(requestError.getErrCause());
                page.fetchFrameList();
                return;
            }
            if (code != null && code == 400) {
                page.fetchFrameCatalog();
                return;
            }
        }
        FrameListFragment2.updateErrorState(page);
    }
}
