/*
 * Volley error callback for a FrameListFragment3 request: turns the error into a message and shows
 * it only while the host activity is alive and the fragment is attached, then updates the
 * fragment's error view in either case.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.digitalmarketing.slideshowmaker.R;

public final class FragmentErrorListener8 implements Response.ErrorListener {
    public final FrameListFragment3 fragment;

    public FragmentErrorListener8(FrameListFragment3 frameListFragment) {
        this.fragment = frameListFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        FrameListFragment3 frameListFragment = this.fragment;
        Activity activity = frameListFragment.activity;
        String errorMessage = NetworkUtils.getErrorMessage(volleyError);
        // The message needs getString, which throws on a detached fragment, so the message is
        // skipped in that case while the error view below is still updated.
        if (ActivityUtils.isActivityAlive(frameListFragment.hostActivity) && frameListFragment.isAdded()) {
            FrameListFragment3.showMessage(frameListFragment, errorMessage, frameListFragment.getString(R.string.error));
        }
        FrameListFragment3.updateErrorView(frameListFragment);
    }
}
