/*
 * Handles a failed Volley request for one design in DesignFragment, and does nothing once the
 * fragment's activity is no longer alive. A VolleyRequestError is routed by its code. A 401 with a
 * non-empty cause saves that cause as the session token and calls onUnauthorized. A 400 calls
 * onBadRequest and then, like every other code, shows an error dialog and calls setLoadFailed with
 * true for the design id. Any other kind of error goes to NetworkUtils.handleError, then shows the
 * no-internet dialog and calls setLoadFailed the same way.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

public final class DesignErrorListener implements Response.ErrorListener {

    public final DesignFragment fragment;

    /**
     * Passed unchanged to the fragment's onUnauthorized, onBadRequest and setLoadFailed calls.
     */
    public final Integer         designId;
    public final Boolean         retryable;

    public DesignErrorListener(DesignFragment fragment, Integer designId, Boolean retryable) {

        this.fragment  = fragment;
        this.designId  = designId;
        this.retryable = retryable;
    }

    @Override
    public final void onErrorResponse(VolleyError err) {

        final DesignFragment fragment = this.fragment;

        if (ActivityUtils.isActivityAlive(fragment.baseActivity)) {

            if (err instanceof VolleyRequestError) {

                final VolleyRequestError verr = (VolleyRequestError) err;

                switch (MiscUtils.codeOf(verr)) {
                // A 401 whose cause is null or empty takes no action at all: no dialog is shown
                // and setLoadFailed is not called.
                case 401: {
                    final String reason = verr.getErrCause();
                    if (reason != null && !reason.isEmpty()) {
                        AppPreferences.getInstance().setSessionToken(reason);
                        fragment.onUnauthorized(this.designId, this.retryable);
                    }
                    break;
                }
                case 400:
                    fragment.onBadRequest(this.designId, this.retryable);
                    // falls through to report the error
                default:
                    verr.getMessage();
                    DesignFragment.showErrorDialog(fragment, err.getMessage(), fragment.getString(R.string.error));
                    DesignFragment.setLoadFailed(fragment, this.designId, true);
                }
            } else {

                NetworkUtils.handleError(err);
                DesignFragment.showErrorDialog(fragment, fragment.getString(R.string.err_no_internet_design), fragment.getString(R.string.error));
                DesignFragment.setLoadFailed(fragment, this.designId, true);
            }
        }
    }
}
