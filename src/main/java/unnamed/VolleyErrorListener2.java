/*
 * Handles a failed search request for a SearchFragment: a 401 carrying a new token saves it and
 * repeats the search, and a 400 also starts the fallback tag load. Other errors, including a 400,
 * show an error message and end loading for the same request code and progress flag.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

public final class VolleyErrorListener2 implements Response.ErrorListener {
    public final SearchFragment fragment;
    public final Integer requestCode;
    public final Boolean showProgress;

    public VolleyErrorListener2(SearchFragment fragment, Integer requestCode, Boolean showProgress) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        // The error is ignored once the activity is gone or the fragment is detached, since
        // getString needs an attached fragment.
        if (!ActivityUtils.isAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof VolleyRequestError) {
            VolleyRequestError volleyRequestError = (VolleyRequestError) error;
            int errCode = MiscUtils.codeOf(volleyRequestError);
            if (errCode == 401) {
                // Retry with the refreshed token carried in the error cause
                String token = volleyRequestError.getErrCause();
                if (token != null && !token.isEmpty()) {
                    AppPreferences.getInstance().setAuthToken(token);
                    fragment.loadSearchResults(requestCode, showProgress);
                }
                // A 401 without a token ends here with no message and no call that ends the
                // loading state.
                return;
            } else if (errCode == 400) {
                // There is no return after the fallback load, so a 400 falls through to the error
                // message below.
                fragment.loadTagsFromFallbackApi(1, requestCode, showProgress);
            }
            volleyRequestError.getMessage();
            SearchFragment.showError(fragment, fragment.getString(R.string.error), error.getMessage());
            SearchFragment.finishSearchLoading(fragment, requestCode, true);
        } else {
            Activity activity = fragment.activity;
            // Errors of any other type are logged and reported as a connection problem.
            ActivityUtils.logException(error);
            SearchFragment.showError(fragment, fragment.getString(R.string.error), fragment.getString(R.string.err_no_internet_templates));
            SearchFragment.finishSearchLoading(fragment, requestCode, true);
        }
    }
}
