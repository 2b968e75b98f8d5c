/*
 * Handles a failed guest login request. It logs the error message, then proceeds only if the
 * fragment's activity is valid and the fragment is added. In that case it hides the progress view,
 * tells the fragment the login finished and passes the error to NetworkUtils. Finally it shows a
 * short snackbar, but only when the root view exists and the fragment is marked visible.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

public final class GuestLoginErrorListener implements Response.ErrorListener {
    public final ImageListFragment owner;

    public GuestLoginErrorListener(ImageListFragment imageListFragment) {
        this.owner = imageListFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        AppLogger.log("kO", "doGuestLoginRequest Response:" + volleyError.getMessage());
        ImageListFragment imageListFragment = this.owner;
        if (ScreenUtils2.isActivityValid(imageListFragment.activity)) {
            if (imageListFragment.isAdded()) {
                View view = imageListFragment.progressView;
                if (view != null) {
                    // 8 is View.GONE.
                    view.setVisibility(8);
                }
                ImageListFragment.onGuestLoginFinished(imageListFragment);
                NetworkUtils.handleError(volleyError);
                // The no-internet message is shown whatever the actual cause of the error.
                int messageRes = ObCsStrings.ob_cs_err_no_internet;
                if (imageListFragment.rootView != null && ScreenUtils2.isActivityValid(imageListFragment.activity) && imageListFragment.isFragmentVisible) {
                    // -1 is Snackbar.LENGTH_SHORT.
                    Snackbar.make(imageListFragment.rootView, messageRes, -1).show();
                }
            }
        }
    }
}
