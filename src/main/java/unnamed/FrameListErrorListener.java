/*
 * Volley error callback for a CategoryMusicFragment2. On a failed request it passes the error to
 * NetworkUtils.handleError and calls removeProgressItem, but only while the host activity is alive
 * and the fragment is added.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FrameListErrorListener implements Response.ErrorListener {
    public final CategoryMusicFragment2 fragment;

    public FrameListErrorListener(CategoryMusicFragment2 baseProgressFragment) {
        this.fragment = baseProgressFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        e.getMessage();
        CategoryMusicFragment2 baseProgressFragment = fragment;
        // When the fragment is detached or its activity is gone, the error is dropped and nothing
        // on the fragment is touched.
        if (ActivityUtils.isAlive(baseProgressFragment.hostActivity) && baseProgressFragment.isAdded()) {
            NetworkUtils.handleError(e);
            baseProgressFragment.removeProgressItem();
        }
    }
}
