/*
 * Volley error callback for the guest-session request: it hides the progress indicator and
 * refreshes the error view, but only while the screen is still there.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** BackgroundListFragment's guest session request failed: the error view (with its retry) shows. */
public final class DefaultListErrorListener implements Response.ErrorListener {
    public final BackgroundListFragment fragment;

    public DefaultListErrorListener(BackgroundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error can arrive after the screen has closed; the view is then left untouched.
        if (ActivityUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
            if (fragment.progressIndicator != null) {
                fragment.progressIndicator.setVisibility(android.view.View.GONE);
            }
            BackgroundListFragment.updateErrorVisibility(fragment);
        }
    }
}
