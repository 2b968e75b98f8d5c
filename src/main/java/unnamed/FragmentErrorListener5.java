/*
 * Handles a failed network request made for a CatalogFragment, choosing a reaction from the
 * error's HTTP status. It reacts only when the fragment's activity is alive and the fragment is
 * added. A 400 resets the fragment state and shows an error dialog, a 401 stores the error cause
 * as the new token and retries, and other statuses show the error message. Errors that are not
 * VolleyRequestError are logged and show a no-internet message.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

public final class FragmentErrorListener5 implements Response.ErrorListener {
    public final CatalogFragment fragment;
    /**
     * Forwarded unchanged to retryRequest after a 401.
     */
    public final Boolean retryOnUnauthorized;

    public FragmentErrorListener5(CatalogFragment fragment, Boolean retryOnUnauthorized) {
        this.fragment = fragment;
        this.retryOnUnauthorized = retryOnUnauthorized;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        CatalogFragment catalogFragment = this.fragment;
        if (ActivityUtils.isActivityAlive(catalogFragment.activity) && catalogFragment.isAdded()) {
            if (volleyError instanceof VolleyRequestError) {
                VolleyRequestError volleyRequestError = (VolleyRequestError) volleyError;
                int code = MiscUtils.getStatusCode(volleyRequestError);
                if (code != 400) {
                    if (code == 401) {
                        String errCause = volleyRequestError.getErrCause();
                        // A 401 with a null or empty cause does nothing here: no dialog and no
                        // retry. Only the progress view is hidden below.
                        if (errCause != null && !errCause.isEmpty()) {
                            // The token is stored first, so it is already saved when retryRequest
                            // runs.
                            AppPreferences.getInstance().storeToken(errCause);
                            catalogFragment.retryRequest(this.retryOnUnauthorized);
                        }
                    } else {
                        volleyRequestError.getMessage();
                        CatalogFragment.showErrorDialog(catalogFragment, volleyError.getMessage(), catalogFragment.getString(R.string.error));
                        CatalogFragment.dismissProgress(catalogFragment);
                    }
                } else {
                    // Only the 400 branch resets the fragment state before showing the dialog and
                    // dismissing progress.
                    catalogFragment.resetState();
                    volleyRequestError.getMessage();
                    CatalogFragment.showErrorDialog(catalogFragment, volleyError.getMessage(), catalogFragment.getString(R.string.error));
                    CatalogFragment.dismissProgress(catalogFragment);
                }
            } else {
                // Any non-VolleyRequestError, whatever its cause, gets the same no-internet
                // message rather than its own text.
                NetworkUtils.logNetworkError(volleyError);
                CatalogFragment.showErrorDialog(catalogFragment, catalogFragment.getString(R.string.no_internet_error), catalogFragment.getString(R.string.error));
                CatalogFragment.dismissProgress(catalogFragment);
            }
        }
        // This runs outside the alive check, so the progress view is hidden even when the fragment
        // was detached and no dialog was shown.
        View view = catalogFragment.progressView;
        if (view != null) {
            // 8 is View.GONE.
            view.setVisibility(8);
        }
    }
}
