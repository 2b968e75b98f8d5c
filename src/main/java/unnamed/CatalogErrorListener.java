/*
 * A Volley error listener bound to one FrameListFragment2. On failure it hides the progress text,
 * then shows the page's error state only while the host activity is valid and the fragment is
 * still added.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** FrameListFragment2's guest session request failed: the error view (with its retry) shows. */
public final class CatalogErrorListener implements Response.ErrorListener {
    public final FrameListFragment2 fragment;

    public CatalogErrorListener(FrameListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FrameListFragment2 page = this.fragment;
        if (page.progressText != null) {
            page.progressText.setVisibility(View.GONE);
        }
        // This check keeps the error state from being drawn on a page that has been detached since
        // the request was sent.
        if (ActivityUtils.isActivityValid(page.activity) && page.isAdded()) {
            FrameListFragment2.updateErrorState(page);
        }
    }
}
