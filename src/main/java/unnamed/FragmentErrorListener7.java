/*
 * Handles a failed audio list request. After tracing, and only while the fragment's activity is
 * valid and the fragment is attached, it hides the progress indicator and shows a message derived
 * from the Volley error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FragmentErrorListener7 implements Response.ErrorListener {
    public final AudioListFragment fragment;

    public FragmentErrorListener7(AudioListFragment audioLibraryListFragment) {
        this.fragment = audioLibraryListFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        ScreenUtils2.trace();
        AudioListFragment audioListFragment = this.fragment;
        // The guard prevents UI calls on a fragment whose screen is already gone when the error
        // arrives.
        if (ActivityUtils3.isActivityValid(audioListFragment.activity) && audioListFragment.isAdded()) {
            AudioListFragment.hideProgress(audioListFragment);
            audioListFragment.showError(NetworkUtils.getErrorMessage(volleyError));
        }
    }
}
