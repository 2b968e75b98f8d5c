/*
 * Handles Volley errors for MusicOptionsFragment. Errors are dropped once the fragment has no host
 * activity or is no longer added. For a VolleyRequestError, status 401 refreshes the session
 * token, 400 ends the host activity, and any other code shows the message. Other error types show
 * text from NetworkUtils. After every case that gets past the first two checks, the progress bar
 * is hidden and the empty-state error is checked.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ApiErrorListener2 implements Response.ErrorListener {

    public final MusicOptionsFragment fragment;

    public ApiErrorListener2(MusicOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
        if (this.fragment.hostActivity == null) {
            return;
        }
        if (!this.fragment.isAdded()) {
            return;
        }

        if (error instanceof VolleyRequestError) {
            VolleyRequestError volleyReqError = (VolleyRequestError) error;
            // The status code picks the branch. For example, 401 with a non-empty cause stores
            // that cause as the token and calls updateCatalogs. A 401 with a null or empty cause
            // does nothing more than the progress cleanup after the switch.
            int reqStatusCode = MiscUtils.codeOf(volleyReqError);
            switch (reqStatusCode) {
                case 401: {
                    // session expired: keep the new token and reload
                    String errCause = volleyReqError.getErrCause();
                    if (errCause != null && !errCause.isEmpty()) {
                        AppPreferences.getInstance().setSessionToken(errCause);
                        this.fragment.updateCatalogs();
                    }
                }
                break;

                case 400: {
                    // Result code 66666 reaches the activity's caller. finish only schedules the
                    // close, so the fall-through below still shows the message and the cleanup
                    // still runs.
                    this.fragment.hostActivity.setResult(66666);
                    this.fragment.hostActivity.finish();
                }
                // falls through to show the message
                default: {
                    if (error.getMessage() != null
                            && !error.getMessage()
                            .isEmpty()) {
                        this.fragment.showError(error.getMessage());
                    }
                }
                break;
            }
        } else {
            // Error types other than VolleyRequestError get their text from NetworkUtils, and a
            // null or empty result shows nothing.
            String msg = NetworkUtils.getErrorMessage(error);
            if (msg != null && !msg.isEmpty()) {
                this.fragment.showError(msg);
            }
        }

        this.fragment.hideProgressBar();
        this.fragment.showErrorIfEmpty();
    }
}
