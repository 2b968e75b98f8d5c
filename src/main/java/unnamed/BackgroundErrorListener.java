package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * BackgroundListFragment's catalog request failed: a 401 answer carries a new session token (stored,
 * list asked again), a 400 one asks for a guest token first; anything else shows the error view.
 */
public final class BackgroundErrorListener implements Response.ErrorListener {
    public final BackgroundListFragment fragment;

    public BackgroundErrorListener(BackgroundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BackgroundListFragment page = this.fragment;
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
                page.fetchBackgroundList();
                return;
            }
            if (code != null && code == 400) {
                page.fetchDefaultList();
                return;
            }
        }
        BackgroundListFragment.updateErrorVisibility(page);
    }
}
