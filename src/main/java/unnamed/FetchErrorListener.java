/*
 * Handles a failed Volley request made by a BlogFragment. It always hides the progress bar, and it
 * acts further only while the fragment's activity is alive. An error that carries an HTTP code may
 * refresh the token and retry the request identified by action. Other failures show a no-internet
 * message and then call BlogFragment._access$700.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

public final class FetchErrorListener implements Response.ErrorListener {
    public final BlogFragment host;
    public final int action;

    public FetchErrorListener(BlogFragment blogFragment, int action) {
        this.action = action;
        this.host = blogFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        BlogFragment fragment = this.host;
        fragment.hideProgressBar();
        if (ActivityUtils.isActivityAlive(fragment.activity)) {
            if (volleyError instanceof VolleyRequestError) {
                VolleyRequestError volleyRequestError = (VolleyRequestError) volleyError;
                int code = volleyRequestError.getCode();
                int i = this.action;
                // Code 400 asks for a new token for this action and then still shows the error
                // message. Code 401 saves a non-empty cause as the auth token and retries; with an
                // empty cause it returns silently. Any other code, say 500, goes straight to the
                // message.
                if (code != 400) {
                    if (code == 401) {
                        String errCause = volleyRequestError.getErrCause();
                        if (errCause != null && !errCause.isEmpty()) {
                            AppPreferences.getInstance().updateAuthToken(errCause);
                            fragment.retryRequest(i);
                            return;
                        }
                        return;
                    }
                } else {
                    fragment.requestNewToken(i);
                }
                BlogFragment._access$1000(fragment, volleyError.getMessage(), fragment.getString(R.string.error));
                return;
            }
            NetworkErrorUtils.getErrorMessage(volleyError);
            BlogFragment._access$1000(fragment, fragment.getString(R.string.err_no_internet_show_blog), fragment.getString(R.string.error));
            BlogFragment._access$700(fragment);
        }
    }
}
