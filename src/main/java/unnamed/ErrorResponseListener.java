/*
 * Handles a failed frame-list request for FrameListFragment while its activity is alive and it is
 * added. A VolleyRequestError with status 401 stores a non-empty cause as the session token and
 * retries fetchFrames. Other codes and other error types hide errorProgressBar, save the message
 * with the error title and show the error view. progressIndicator is hidden in every case.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final FrameListFragment fragment;
    public final Boolean shouldRetry;

    public ErrorResponseListener(FrameListFragment frameTabFragment, Boolean bool) {
        this.fragment = frameTabFragment;
        this.shouldRetry = bool;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        FrameListFragment frameTabFragment = this.fragment;
        // The labelled block lets the 401 branch jump straight to hiding progressIndicator, which
        // skips the error display.
        handleError:
        if (ActivityUtils.isActivityAlive(frameTabFragment.activity) && frameTabFragment.isAdded()) {
            boolean z = volleyError instanceof VolleyRequestError;
            final Boolean shouldRetry = this.shouldRetry;
            if (z) {
                VolleyRequestError apiError = (VolleyRequestError) volleyError;
                int codeOf = MiscUtils.codeOf(apiError);
                // A 400 calls fetchFrameList and then still falls through to the error display
                // below.
                if (codeOf == 400) {
                    frameTabFragment.fetchFrameList();
                } else if (codeOf == 401) {
                    String errCause = apiError.getErrCause();
                    // A 401 with no cause neither retries nor shows an error; only the indicator
                    // is hidden.
                    if (errCause != null && !errCause.isEmpty()) {
                        AppPreferences.getInstance().setSessionToken(errCause);
                        frameTabFragment.fetchFrames(shouldRetry);
                    }
                    break handleError;
                }
                apiError.getMessage();
                // This check uses hostActivity while the outer one uses activity, so both must be
                // alive for the message to be saved.
                if (ActivityUtils.isActivityAlive(frameTabFragment.hostActivity) && frameTabFragment.isAdded()) {
                    View view = frameTabFragment.errorProgressBar;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    FrameListFragment.savePreference(frameTabFragment, volleyError.getMessage(), frameTabFragment.getString(R.string.error));
                }
                FrameListFragment.showErrorView(frameTabFragment);
            } else {
                // Failures that are not VolleyRequestError show the message from getErrorMessage the same
                // way.
                String v = NetworkUtils.getErrorMessage(volleyError);
                if (ActivityUtils.isActivityAlive(frameTabFragment.hostActivity) && frameTabFragment.isAdded()) {
                    View view2 = frameTabFragment.errorProgressBar;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                    FrameListFragment.savePreference(frameTabFragment, v, frameTabFragment.getString(R.string.error));
                }
                FrameListFragment.showErrorView(frameTabFragment);
            }
        }
        // Reached on every path, including when the fragment is detached.
        View view3 = frameTabFragment.progressIndicator;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
    }
}
