/*
 * Volley error callback for a BackgroundCategoryFragment that hands the error to NetworkUtils, but
 * only while the host activity is alive and the fragment is attached.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FragmentErrorListener2 implements Response.ErrorListener {
    public final BackgroundCategoryFragment fragment;

    public FragmentErrorListener2(BackgroundCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        if (ActivityUtils.isActivityAlive(this.fragment.hostActivity2) && this.fragment.isAdded()) {
            NetworkUtils.handleError(volleyError);
            // Tabs are rebuilt only when no catalog items exist; a non-empty list is left as it
            // is.
            if (this.fragment.catalogItems.size() == 0) {
                this.fragment.populateTabs();
            }
        }
    }
}
