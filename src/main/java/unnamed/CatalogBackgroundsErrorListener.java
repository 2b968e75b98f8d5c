package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A background page's request failed: 401 gives a fresh token (stored, then asked again), 400
 * means log in again; otherwise the page shows its error view.
 */
public final class CatalogBackgroundsErrorListener implements Response.ErrorListener {
    public final BackgroundListFragment2 fragment;

    public CatalogBackgroundsErrorListener(BackgroundListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BackgroundListFragment2 page = this.fragment;
        if (page.progressIndicator != null) {
            page.progressIndicator.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isActivityValid(page.hostActivity3) || !page.isAdded()) {
            return;
        }
        if (error instanceof VolleyRequestError) {
            VolleyRequestError requestError = (VolleyRequestError) error;
            Integer code = requestError.getCode();
            if (code != null && code == 401 && requestError.getErrCause() != null && !requestError.getErrCause().isEmpty()) {
                AppPreferences.getInstance().setSessionToken(requestError.getErrCause());
                page.fetchCatalogBackgrounds();
                return;
            }
            if (code != null && code == 400) {
                page.fetchPublicCatalog();
                return;
            }
        }
        BackgroundListFragment2.showErrorState(page);
    }
}
