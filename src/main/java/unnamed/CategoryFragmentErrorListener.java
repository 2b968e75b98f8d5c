/*
 * Volley error callback for a CategoryFragment that passes the error to ActivityUtils2 and reports
 * the failed load to the fragment.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CategoryFragmentErrorListener implements Response.ErrorListener {
    public final CategoryFragment fragment;

    public CategoryFragmentErrorListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();

        CategoryFragment fragment = this.fragment;
        // Skips everything once the activity is unusable or the fragment is detached.
        if (ActivityUtils.isActivityUsable(fragment.activity) && fragment.isAdded()) {
            ActivityUtils2.handleVolleyError(error);
            CategoryFragment.onLoadFailed(fragment);
        }
    }
}
