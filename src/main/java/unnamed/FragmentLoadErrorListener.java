/*
 * Handles a failed load for a BaseListFragment. It stops whichever progress and refresh indicators
 * exist and shows a long Snackbar with the error text when the activity is valid and the fragment
 * is added. It then calls closeActivity.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

public final class FragmentLoadErrorListener implements Response.ErrorListener {
    public final BaseListFragment fragment;

    public FragmentLoadErrorListener(final BaseListFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        error.getMessage();
        LogUtils.touch();

        if (fragment.progressView != null) {
            fragment.progressView.setVisibility(View.GONE);
        }

        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }

        if (ActivityUtils2.isActivityValid(fragment.activity) && fragment.isAdded()) {
            final String message = NetworkUtils.getErrorMessage(error);
            Snackbar.make(fragment.rootView, message, Snackbar.LENGTH_LONG).show();
        }

        // This runs whatever the validity check returned, so it is reached even when no Snackbar
        // was shown.
        BaseListFragment.closeActivity(fragment);
    }

}
