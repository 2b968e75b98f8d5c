/*
 * Volley error callback for an ErrorRetryFragment. It ignores the error when the fragment has no
 * activity or is not added; otherwise it branches on error type and status code to refresh the
 * session and retry, to close the activity, or to show a message, then hides the progress bar and
 * calls onErrorHandled.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FragmentErrorListener4 implements Response.ErrorListener {

    public final ErrorRetryFragment fragment;

    public FragmentErrorListener4(ErrorRetryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        ErrorRetryFragment activityErrorRetry = this.fragment;
        // This return also skips hideProgressBar and onErrorHandled, so a detached fragment is
        // left untouched.
        if (activityErrorRetry.baseActivity == null || !activityErrorRetry.isAdded()) {
            return;
        }
        if (volleyError instanceof VolleyRequestError) {

            VolleyRequestError volleyRequestError = (VolleyRequestError) volleyError;
            int codeOf = MiscUtils.codeOf(volleyRequestError);
            if (codeOf == 401) {
                // Store the new cause and repeat the request; no message is shown.
                String errCause = volleyRequestError.getErrCause();
                if (errCause != null && !errCause.isEmpty()) {
                    AppPreferences.getInstance().setSessionToken(errCause);
                    this.fragment.retryRequest();
                }
            } else {
                // A 400 sets the result and finishes the activity yet still reaches the message
                // step; e.g. a 400 with message "Bad" finishes and also shows "Bad".
                if (codeOf == 400) {
                    this.fragment.baseActivity.setResult(66666);
                    this.fragment.baseActivity.finish();
                }
                if (volleyError.getMessage() != null && !volleyError.getMessage().isEmpty()) {
                    this.fragment.showErrorMessage(volleyError.getMessage());
                }
            }
        } else {
            // Other error types get their text from NetworkUtils; null or empty text shows
            // nothing.
            String v = NetworkUtils.getErrorMessage(volleyError);
            if (v != null && !v.isEmpty()) {
                ErrorRetryFragment activityErrorRetry3 = this.fragment;
                activityErrorRetry3.showErrorMessage(v);
            }
        }
        this.fragment.hideProgressBar();
        this.fragment.onErrorHandled();
    }
}
