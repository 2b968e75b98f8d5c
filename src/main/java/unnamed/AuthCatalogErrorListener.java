package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The background catalogs request failed: 401 gives a fresh token (stored, then asked again), 400
 * means log in again; otherwise, with nothing listed yet, the error view shows.
 */
public final class AuthCatalogErrorListener implements Response.ErrorListener {
    public final BackgroundCategoryFragment fragment;
    public final Boolean showProgress;

    public AuthCatalogErrorListener(BackgroundCategoryFragment fragment, Boolean showProgress) {
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BackgroundCategoryFragment page = this.fragment;
        if (page.progressText != null) {
            page.progressText.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isActivityValid(page.hostActivity2) || !page.isAdded()) {
            return;
        }
        if (error instanceof VolleyRequestError) {
            VolleyRequestError requestError = (VolleyRequestError) error;
            Integer code = requestError.getCode();
            if (code != null && code == 401 && requestError.getErrCause() != null && !requestError.getErrCause().isEmpty()) {
                AppPreferences.getInstance().setSessionToken(requestError.getErrCause());
                page.loadCatalogs(showProgress);
                return;
            }
            if (code != null && code == 400) {
                page.loadCatalogUnauthenticated();
                return;
            }
        }
        if (page.catalogItems == null || page.catalogItems.isEmpty()) {
            if (page.errorView != null) {
                page.errorView.setVisibility(View.VISIBLE);
            }
            if (page.errorProgress != null) {
                page.errorProgress.setVisibility(View.GONE);
            }
        }
    }
}
