/*
 * Handles a failed request for a VideoToolsFragment. While the host activity is valid and the
 * fragment is attached, it hides the progress bar and shows an error dialog whose message is
 * derived from the error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.BaseFragmentActivity;

/**
 * Hides the progress bar and shows an error dialog when a request of the fragment fails.
 */
public final class ErrorResponseListener2 implements Response.ErrorListener {
    public final VideoToolsFragment fragment;

    public ErrorResponseListener2(final VideoToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        VideoToolsFragment fragment = this.fragment;
        BaseFragmentActivity activity = fragment.baseActivity;

        // Skipping when detached keeps getString and dialog calls off a fragment without a host.
        if (ActivityUtils.isActivityValid(activity) && fragment.isAdded()) {
            VideoToolsFragment.getLogTag();
            error.getMessage();

            String message;
            fragment.hideProgressBar();

            activity = fragment.baseActivity;
            message = NetworkUtils.getErrorMessage(error);

            VideoToolsFragment.getLogTag();
            fragment.showAlertDialog(message, fragment.getString(R.string.error));
        }
    }
}
